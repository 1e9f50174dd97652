package com.fenronix.network;

/**
 * 网络请求结果回调; tag is the one given to AsyncContro.startAsync. Called on the request thread.
 */
public interface NetCallBack {
    void onSuccess(String tag, String response);

    void onFail(String tag, String error);
}
