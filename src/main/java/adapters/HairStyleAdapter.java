package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;

import java.util.List;

import items.ImageItem;

/**
 * The row of hairstyles of one section. A tap marks the style and puts it on the photo, unless the
 * list is locked while a face scan runs.
 */
public final class HairStyleAdapter extends RecyclerView.Adapter<HairStyleAdapter.Holder> {
    public final Context context;
    public final List items;
    public int selectedPosition;
    public OnItemClickListener listener;
    public boolean locked;

    /**
     * sexType is 1 for men's styles and 2 for women's; the row looks the same for both.
     */
    public HairStyleAdapter(Context context, List items, int selectedPosition, int sexType) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64 dp on each side
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        ImageItem item = (ImageItem) items.get(position);
        imageView.setImageResource(item.imageRes);
        imageView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();
                ((HairstyleShowActivity) listener).switchHairImage(item.imageRes);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by the hairstyle screen, which the adapter calls directly.
     */
    public interface OnItemClickListener {
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
