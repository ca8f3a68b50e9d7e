/*
 * Keeps each horoscope fragment on the default EventBus from attach to detach, so an
 * AdWatchedEvent posted in that time sets eventReceived on the main thread. Subclasses supply
 * captureBitmap as a snapshot of their content.
 */
package horoscope.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import events.AdWatchedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventFragment extends Fragment {
    public boolean eventReceived;

    /**
     * Final, so no subclass can break the pairing of this register with the unregister in
     * onDetach.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdWatchedEvent event) {
        eventReceived = true;
    }

    public abstract Bitmap captureBitmap();
}
