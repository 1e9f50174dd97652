package com.ralnoren.dkl.model;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.presenter.CommonInterface;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends one request on the io scheduler and reports on the main thread, as the other models do:
 * an answer whose status is "ok" goes to onNext, any other status to onError, and a failure to
 * onError as e.toString().
 */
final class ApiRequest {
    private ApiRequest() {
    }

    static <T extends BaseBean> void send(Observable<T> call, CommonInterface<T> callback) {
        send(call, BaseBean::getStatus, callback);
    }

    static <T> void send(Observable<T> call, Func1<T, String> status, CommonInterface<T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.toString());
                    }

                    @Override
                    public void onNext(T bean) {
                        String result = status.call(bean);
                        if ("ok".equals(result)) {
                            callback.onNext(bean);
                        } else {
                            callback.onError(result);
                        }
                    }
                });
    }
}
