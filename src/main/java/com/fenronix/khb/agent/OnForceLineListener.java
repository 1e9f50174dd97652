package com.fenronix.khb.agent;

/**
 * 账号在其他设备登录, this client was forced offline.
 */
public interface OnForceLineListener {
    void onForceLine();
}
