/*
 * Lists a day's horoscope entries in two kinds of row: a header (view type 1) and content rows
 * (view type 2). getItemViewType reads day, so day must be set before binding; only "Today" places
 * a header at position 0, and every other position, or any other day, gives a content row.
 * setItems replaces the adapter's own list and redraws the whole list. Content rows style their
 * title background and rating bar by the entry's English title, and for days other than Today and
 * Tomorrow they hide the title and rating. The header row shows today's date, the overall and
 * per-area ratings, the lucky colour, number and match, and in Chinese locales it shows a lucky
 * position in place of the health rating.
 */
package horoscope.ui2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.bean.ContentBean;
import com.dorridex.horoscope.trans.Translator;

import java.util.ArrayList;

public final class HoroscopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Expected to be "Today", "Tomorrow" or another label; the empty default makes every row a
     * content row, and any day other than those two hides titles and ratings.
     */
    public String day = "";

    public Context context;
    /**
     * The adapter keeps its own list; setItems copies entries into it rather than keeping the
     * caller's list.
     */
    public ArrayList<ContentBean> items = new ArrayList<>();

    public final void setItems(ArrayList<ContentBean> items) {
        // Clearing and then appending replaces the contents, so later changes to the caller's list
        // are not shown until setItems is called again; a null argument throws at addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    public HoroscopeAdapter(Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 2 gives a content row; any other value, in practice 1, inflates the
        // header.
        if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.item_sign_content, parent, false);
            return new ContentViewHolder(view);
        }
        // Item View Type:1
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_head, parent, false);
        return new HoroscopeHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder, decides which binding runs.
        if(holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            ContentBean item = items.get(position);
            String title = item.getTitle();
            // Both bars are reset first because holders are recycled; only the fallback branch
            // below swaps in the default bar.
            contentViewHolder.rating.setVisibility(View.VISIBLE);
            contentViewHolder.defaultRating.setVisibility(View.INVISIBLE);
            // The four known English titles each get their own background and tiled rating
            // drawable; any other title, including null, gets the general background and shows the
            // default bar with the entry's rate.
            if ("Career".equals(title)) {
                contentViewHolder.title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_career));
                contentViewHolder.rating.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.rating_layer_career));
            } else if ("Love".equals(title)) {
                contentViewHolder.title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_love));
                contentViewHolder.rating.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.rating_layer_love));
            } else if ("Personal".equals(title)) {
                contentViewHolder.title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_personal));
                contentViewHolder.rating.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.rating_layer_personal));
            } else if ("Health".equals(title)) {
                contentViewHolder.title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_health));
                contentViewHolder.rating.setProgressDrawableTiled(ContextCompat.getDrawable(context, R.drawable.rating_layer_health));
            } else {
                contentViewHolder.rating.setVisibility(View.INVISIBLE);
                contentViewHolder.defaultRating.setVisibility(View.VISIBLE);
                contentViewHolder.title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_general));
                contentViewHolder.defaultRating.setRating(item.getRate());
            }
            // Matching uses the English title from the data, but the displayed text comes from
            // localized string resources.
            if ("Career".equals(title)) {
                contentViewHolder.title.setText(R.string.career);
            } else if ("Love".equals(title)) {
                contentViewHolder.title.setText(R.string.love);
            } else if ("Personal".equals(title)) {
                contentViewHolder.title.setText(R.string.personal);
            } else if ("Health".equals(title)) {
                contentViewHolder.title.setText(R.string.health);
            } else {
                contentViewHolder.title.setText(R.string.general);
            }
            contentViewHolder.content.setText(item.getContent());
            // The rate is set on the main bar even when that bar is hidden.
            contentViewHolder.rating.setRating(item.getRate());

            // For days other than Today and Tomorrow, the title and rating are removed and the
            // text moves up: the top margin becomes 0 and the root padding becomes 10, 0, 10, 10
            // pixels. The cast assumes the text view's layout params carry margins.
            if (!"Today".equals(day) && !"Tomorrow".equals(day)){
                contentViewHolder.title.setVisibility(View.GONE);
                contentViewHolder.rating.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = contentViewHolder.content.getLayoutParams();
                if (lp != null) {
                    ((ViewGroup.MarginLayoutParams) lp).topMargin = 0;
                    contentViewHolder.content.setLayoutParams(lp);
                    contentViewHolder.root.setPadding(10,0,10,10);
                }
            }
        }else if(holder instanceof HoroscopeHeadViewHolder){
            HoroscopeHeadViewHolder horoscopeHeadViewHolder = (HoroscopeHeadViewHolder) holder;
            // The date shown is the device's current date, not one taken from the data.
            String date = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE);
            horoscopeHeadViewHolder.date.setText(date);
            ContentBean item = items.get(position);
            // The header entry must carry horoscope data; getHoroscopeData is used without a null
            // check.
            HoroscopeResponse.Data data = item.getHoroscopeData();
            horoscopeHeadViewHolder.generalRating.setRating(data.getToday_rate());
            horoscopeHeadViewHolder.luckyColor.setText(data.getLuckyColor());
            // Codes are accepted with or without '#', e.g. "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException for an unparseable code.
            String colorCode = data.getLuckyColorCode();
            if (!TextUtils.isEmpty(colorCode)) {
                if (colorCode.contains("#")) horoscopeHeadViewHolder.luckyColor.setTextColor(Color.parseColor(colorCode));
                else horoscopeHeadViewHolder.luckyColor.setTextColor(Color.parseColor("#" + colorCode));
            }
            horoscopeHeadViewHolder.luckyNumber.setText(data.getLuckyNumber());
            horoscopeHeadViewHolder.luckyNumber.setSelected(true);
            String match = data.getMatch();
            // The check for empty keeps substring(0, 1) in range; e.g. "leo" is shown as "Leo".
            if (!TextUtils.isEmpty(match))
                horoscopeHeadViewHolder.match.setText(String.format("%s%s", match.substring(0, 1).toUpperCase(), match.substring(1)));
            // Each per-area bar is matched by English title, and unknown titles are ignored; a
            // null title throws here because equals is called on it.
            for (HoroscopeResponse.Content c : data.getToday()) {
                if (c.getTitle().equals("Personal")) horoscopeHeadViewHolder.personalRating.setRating(c.getRate());
                else if (c.getTitle().equals("Love")) horoscopeHeadViewHolder.loveRating.setRating(c.getRate());
                else if (c.getTitle().equals("Health")) horoscopeHeadViewHolder.healthRating.setRating(c.getRate());
                else if (c.getTitle().equals("Career")) horoscopeHeadViewHolder.careerRating.setRating(c.getRate());
            }
            // In either Chinese locale the health block becomes INVISIBLE, so it keeps its space,
            // and the lucky position block is shown; nothing in this method reverses these
            // changes.
            if (Translator.instance.isSimplifiedChinese()|| Translator.instance.isChineseOutsideMainland()) {
                horoscopeHeadViewHolder.healthLayout.setVisibility(View.INVISIBLE);
                horoscopeHeadViewHolder.luckyPositionLayout.setVisibility(View.VISIBLE);
                horoscopeHeadViewHolder.luckyPosition.setText(data.getLuckyPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position){
        // Only "Today" has a header, and only at position 0; every other case gives a content row.
        if("Today".equals(day)){
            if (position == 0) return 1;
            else return 2;
        }else{
            return 2;
        }
    }

    /**
     * Caches the views of a content row: the root layout, the text, the title, and two rating
     * bars, one styled per area and one default.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout root;
        public TextView content;
        public TextView title;
        public RatingBar rating;
        public RatingBar defaultRating;


        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_root);
            content = itemView.findViewById(R.id.tv_content);
            title = itemView.findViewById(R.id.tv_title);
            rating = itemView.findViewById(R.id.rating_bar);
            defaultRating = itemView.findViewById(R.id.rating_bar_default);
        }
    }

    /**
     * Caches the header views; rating_bar1 to rating_bar4 hold the personal, love, health and
     * career ratings in that order.
     */
    public static final class HoroscopeHeadViewHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView luckyColor;
        public TextView luckyNumber;
        public AppCompatRatingBar generalRating;
        public TextView match;
        public AppCompatRatingBar personalRating;
        public AppCompatRatingBar loveRating;
        public AppCompatRatingBar healthRating;
        public AppCompatRatingBar careerRating;
        public View healthLayout;
        public View luckyPositionLayout;
        public TextView luckyPosition;

        public HoroscopeHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            luckyColor = itemView.findViewById(R.id.tv_lucky_color);
            luckyNumber = itemView.findViewById(R.id.tv_lucky_number);
            generalRating = itemView.findViewById(R.id.rating_bar_general);
            match = itemView.findViewById(R.id.tv_match);
            personalRating = itemView.findViewById(R.id.rating_bar1);
            loveRating = itemView.findViewById(R.id.rating_bar2);
            healthRating = itemView.findViewById(R.id.rating_bar3);
            careerRating = itemView.findViewById(R.id.rating_bar4);
            healthLayout = itemView.findViewById(R.id.ll_health);
            luckyPositionLayout = itemView.findViewById(R.id.ll_lucky_position);
            luckyPosition = itemView.findViewById(R.id.tv_lucky_position);
        }
    }
}
