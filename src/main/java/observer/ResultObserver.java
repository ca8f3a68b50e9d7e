package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one-off requests; subclasses handle onNext, onError and onComplete.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
