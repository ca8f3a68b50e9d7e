/*
 * Supplies a list or grid with one square ImageView for each AnimalItem, looked up by position in
 * the list given at construction. getView reuses the view it is handed when there is one, or else
 * builds a new 64 dp square with centre crop. It then sets that item's picture and uses its label
 * as the content description.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each animal of the list as a square picture.
 */
public final class AnimalAdapter extends BaseAdapter {
    public final Context context;
    public final List<AnimalItem> items;

    public AnimalAdapter(Context context, List<AnimalItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids stay tied to an animal only while the list keeps
        // its order.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on recycled views having come from this method, which returns only
        // ImageViews.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 64 dp on each side
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Size and scale type are set only when the view is built, while picture and description
        // are set on every call, so a reused view never keeps the previous animal's picture.
        AnimalItem item = items.get(position);
        imageView.setImageResource(item.iconRes);
        imageView.setContentDescription(item.label);
        return imageView;
    }
}
