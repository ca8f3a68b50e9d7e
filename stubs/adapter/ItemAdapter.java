// Stand-in for BRVAH's BaseQuickAdapter (renamed): a RecyclerView adapter over a data list that
// inflates one layout per item and lets the subclass fill it in convert. A tap on an item is
// passed to listener with the item's position.
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.AdapterListeners;

/**
 * Positions map straight to data indexes here, with no header, footer, empty or load-more views;
 * BaseQuickAdapter has those and offsets positions by the header count.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public Context context;
    public List data;
    public LayoutInflater layoutInflater;
    public AdapterListeners.OnItemClickListener listener;
    private final int layoutResId;

    public ItemAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void convert(ItemViewHolder holder, Object item);

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return getDefaultItemViewType(position);
    }

    public int getDefaultItemViewType(int position) {
        return 0;
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        ItemViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getLayoutPosition());
            }
        });
        return holder;
    }

    public ItemViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return createHolder(layoutInflater.inflate(layoutResId, parent, false));
    }

    public ItemViewHolder createHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        convert(holder, getItem(position));
    }
}
