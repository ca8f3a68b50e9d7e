// Stand-in for RxAndroid's main-thread scheduler, as its callers use it: get() is handed to
// observeOn, and the work then runs on the main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class MainThreadScheduler {
    private static final Scheduler MAIN = Schedulers.from(run -> new Handler(Looper.getMainLooper()).post(run));

    public static Scheduler get() {
        return MAIN;
    }
}
