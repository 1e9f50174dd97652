package com.fenronix.khb.msg;

/**
 * 普通消息: a type code (see MessageType) and an optional long argument.
 */
public class NormalMsg {
    private final int msgType;
    private final long arg1;

    public NormalMsg(int msgType) {
        this(msgType, 0);
    }

    public NormalMsg(int msgType, long arg1) {
        this.msgType = msgType;
        this.arg1 = arg1;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getArg1() {
        return arg1;
    }
}
