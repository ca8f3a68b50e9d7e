// Stand-in for BRVAH's item click listener (renamed): the listener type of adapter.ItemAdapter.
package recycler;

public final class AdapterListeners {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
