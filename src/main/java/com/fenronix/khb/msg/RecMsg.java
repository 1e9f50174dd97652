package com.fenronix.khb.msg;

/**
 * 语音识别文字消息: who spoke (uid), the kind of result and the text.
 */
public class RecMsg {
    public String uid;
    public int msgType;
    public String msg;

    public RecMsg(String uid, int msgType, String msg) {
        this.uid = uid;
        this.msgType = msgType;
        this.msg = msg;
    }
}
