package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus.
 */
public final class AppEventBus {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
