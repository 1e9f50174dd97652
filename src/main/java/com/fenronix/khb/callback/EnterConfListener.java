/*
 * KhbAgent calls onEnterSuccess for code 200, otherwise onEnterFail with the code and message.
 */
package com.fenronix.khb.callback;

/**
 * 入会结果回调
 */
public interface EnterConfListener {
    void onEnterSuccess();

    void onEnterFail(int code, String msg);
}
