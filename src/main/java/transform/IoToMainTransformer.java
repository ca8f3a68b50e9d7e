package transform;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainThreadScheduler;

/**
 * Runs the upstream on the IO scheduler and delivers its items on the main thread.
 */
public final class IoToMainTransformer implements ObservableTransformer<Object, Object> {

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.get());
    }
}
