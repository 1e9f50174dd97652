package com.fenronix.khb.msg;

/**
 * 提示消息: a text shown to the user as a toast.
 */
public class TipsMsg {
    private final int msgType;
    private final String msg;

    public TipsMsg(int msgType, String msg) {
        this.msgType = msgType;
        this.msg = msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }
}
