/*
 * Binds BannerItem slides for the banner library. onCreateHolder inflates item_banner, and Holder
 * looks up the image and two text views once per view. onBindView then copies one item's image
 * resource, title and message into that holder each time a position is shown.
 */
package banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.faceart.R;

import java.util.List;

/**
 * Slides of the home banner, each from item_banner.
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerItem, BannerAdapter.Holder> {

    public BannerAdapter(List<BannerItem> items) {
        super(items);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view the parent's layout params and
        // leaves adding it to the banner's RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, BannerItem data, int position, int size) {
        // Holders are reused across positions, so all three views are set on every bind, which
        // replaces the previous slide's content.
        holder.image.setImageResource(data.imageResId);
        holder.title.setText(data.title);
        holder.message.setText(data.message);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView message;

        /**
         * item_banner must contain image, tv_title and tv_content; if one is missing, its field is
         * null and binding throws.
         */
        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.tv_title);
            message = view.findViewById(R.id.tv_content);
        }
    }
}
