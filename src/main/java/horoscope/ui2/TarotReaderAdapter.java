/*
 * Lists tarot readers and shows some of them as offline at random. For each key, the constructor
 * picks a list of random row positions and stores it, with a timestamp, in static maps shared by
 * all instances. For 30 minutes after that, any new adapter built with the same key reuses the
 * same list. convert marks a row offline when its layout position is in the list and online
 * otherwise, and writes that status into the reader's online field.
 */
package horoscope.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import app.tarot.TarotReader;

import com.dorridex.faceart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public final class TarotReaderAdapter extends ItemAdapter {
    /**
     * Keyed by the caller's key; holds the time each key's offline list was created, and
     * shuffleOrders holds that list.
     */
    public static HashMap<String, Long> lastShownTimes = new HashMap<>();
    public static HashMap<String, List<Integer>> shuffleOrders = new HashMap<>();
    public List<Integer> randomOrder;

    public TarotReaderAdapter(String key, List<TarotReader> data) {
        super(R.layout.item_tarot_reader, data);
        Long lastShownTime = lastShownTimes.get(key);
        // 30*60*1000 is 1,800,000 ms, i.e. 30 minutes, counted from when the list was created,
        // because the timestamp is not updated on reuse.
        if (lastShownTime != null && System.currentTimeMillis() - lastShownTime < 30*60*1000) {
            randomOrder = shuffleOrders.get(key);
        } else {
            randomOrder = new ArrayList<>();
            // cnt lies in 0 to size-1, and each position is drawn independently, so duplicates can
            // occur. For example, with 5 readers, cnt 3 and draws {1, 4, 1}, rows 1 and 4 go
            // offline. An empty data list makes nextInt(0) throw IllegalArgumentException.
            int cnt = new Random().nextInt(data.size());
            if (cnt > 0) {
                for (int i = 0; i < cnt; ++i) {
                    randomOrder.add(new Random().nextInt(data.size()));
                }
            }
            lastShownTimes.put(key, System.currentTimeMillis());
            shuffleOrders.put(key, randomOrder);
        }
    }

    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        TarotReader reader = (TarotReader) item;
        ImageView image = holder.getView(R.id.image);
        String avatarName = reader.name().toLowerCase();
        image.setImageResource(context.getResources().getIdentifier(avatarName, "mipmap", context.getPackageName()));
        TextView name = holder.getView(R.id.tv_name);
        name.setText(reader.name);
        TextView years = holder.getView(R.id.tv_career_age);
        years.setText(String.format(context.getString(R.string.title_tarot_career_age), reader.years));
        TextView power = holder.getView(R.id.tv_power);
        power.setText(reader.reviewCount+"");
        AppCompatRatingBar bar = holder.getView(R.id.rating_bar);
        bar.setRating(reader.rating);
        TextView status = holder.getView(R.id.tv_status);
        View ivStatus = holder.getView(R.id.iv_status);
        // Status depends on the row's position, not on the reader's identity, so the offline set
        // stays the same for 30 minutes only while the order of data stays the same.
        int pos = holder.getLayoutPosition();
        if (randomOrder.contains(pos)) {
            status.setText(R.string.offline);
            status.setTextColor(Color.parseColor("#DE5353"));
            ivStatus.setBackgroundResource(R.drawable.shape_offline);
            // The status is written back to the reader only once its row has been bound.
            reader.online = false;
        } else {
            status.setText(R.string.online);
            status.setTextColor(Color.parseColor("#57D95D"));
            ivStatus.setBackgroundResource(R.drawable.shape_online);
            reader.online = true;
        }
    }
}
