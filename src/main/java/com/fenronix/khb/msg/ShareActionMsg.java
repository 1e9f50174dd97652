package com.fenronix.khb.msg;

/**
 * 共享动作消息: share start, end or the video backup before a share.
 */
public class ShareActionMsg {
    private final int msgType;
    private final boolean flag;

    public ShareActionMsg(int msgType) {
        this(msgType, false);
    }

    public ShareActionMsg(int msgType, boolean flag) {
        this.msgType = msgType;
        this.flag = flag;
    }

    public int getMsgType() {
        return msgType;
    }

    public boolean isFlag() {
        return flag;
    }
}
