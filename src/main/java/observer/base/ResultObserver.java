package observer.base;

import app.concurrent.ThrowingConsumer;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

/**
 * Base for observers that hand a Disposable to a consumer whose callback may throw checked
 * exceptions.
 */
public abstract class ResultObserver<T> extends Observable<T> {

    public abstract void subscribe(ThrowingConsumer<? super Disposable> emitter);
}
