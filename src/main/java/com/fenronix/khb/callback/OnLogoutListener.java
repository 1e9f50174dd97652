/*
 * KhbAgent passes the engine's logout code and message here.
 */
package com.fenronix.khb.callback;

public interface OnLogoutListener {
    void onLogoutFinish(int code, String msg);
}
