package observer.base;

import app.concurrent.ThrowingConsumer;

import stream.AnimalData;

import connection.Connection;

/**
 * Base for observers that hand a Connection to a consumer whose callback may throw checked
 * exceptions.
 */
public abstract class ResultObserver<T> extends AnimalData<T> {

    public abstract void subscribe(ThrowingConsumer<? super Connection> emitter);
}
