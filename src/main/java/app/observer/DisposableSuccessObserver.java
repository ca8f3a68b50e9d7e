/*
 * Adapts a Maybe source to an Observer. A success value is delivered through the deferred-scalar
 * base, an empty completion becomes a bare onComplete, and errors pass straight to the base.
 * onSubscribe must run first: it stores the upstream that dispose later cancels along with this
 * disposable, and it hands this object downstream as the subscription.
 */
package app.observer;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

public final class DisposableSuccessObserver<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {
    public Disposable upstream;

    @Override
    public final void dispose() {
        super.dispose();
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        // Completes only while not yet terminated, disposed or fused.
        if ((get() & 54) == 0) {
            // Sets the terminal state before signalling, so a repeated onComplete fails the check
            // above.
            lazySet(2);
            super.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        error(throwable);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A second subscription is refused, so upstream keeps the first one.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            super.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T value) {
        complete(value);
    }

    public DisposableSuccessObserver(Observer<? super T> observer) {
        super(observer);
    }
}
