package com.ralnoren.dkl.presenter;

/**
 * How a model hands one request's outcome to its presenter: onNext with the answer, onError with a
 * server status or an exception's text, onCompleted when the request is done.
 */
public interface CommonInterface<T> {
    void onCompleted();

    void onError(String error);

    void onNext(T t);
}
