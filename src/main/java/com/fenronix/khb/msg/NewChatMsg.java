package com.fenronix.khb.msg;

/**
 * 新聊天消息: the new messages are positions start (inclusive) to end (exclusive) of the list.
 */
public class NewChatMsg {
    private final int msgType;
    private final int start;
    private final int end;

    public NewChatMsg(int msgType, int start, int end) {
        this.msgType = msgType;
        this.start = start;
        this.end = end;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
