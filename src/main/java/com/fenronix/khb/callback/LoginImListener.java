package com.fenronix.khb.callback;

/**
 * 登录会议服务器结果回调: code 200 is success.
 */
public interface LoginImListener {
    void onLoginMsg(int code, int svrErrCode, String desc);

    void onDisConnectMsg(String message);
}
