/*
 * Reacts to a tap in the activity's animal list by showing progress and starting an AnimalLoadTask
 * for the tapped row.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dorridex.horoscope.ui.faceart.FaceAnimalActivity;

/**
 * Loads the clicked animal into the morph, unless a load is still running.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final FaceAnimalActivity activity;

    public ItemClickListener(FaceAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the activity's loading flag is set, taps are dropped with no effect.
        if (activity.loading) {
            return;
        }
        activity.showProgress(true);
        activity.new AnimalLoadTask().execute(position);
    }
}
