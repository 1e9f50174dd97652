package com.fenronix.khb.msg;

/**
 * 共享文档消息: extra1 is the document (white board) id.
 */
public class ShareMsg {
    private final int msgType;
    private final String extra1;

    public ShareMsg(int msgType, String extra1) {
        this.msgType = msgType;
        this.extra1 = extra1;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getExtra1() {
        return extra1;
    }
}
