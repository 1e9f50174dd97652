/*
 * One chat entry: the sender, nickname, text and time are fixed once built, and only the display
 * flag can change afterwards.
 */
package com.fenronix.khb.ui.chat.bean;

/**
 * 会议聊天消息: sender, text and time; showTime marks the messages the list shows a time above.
 */
public class ChatMsg {
    private final long senderId;
    private final String nickName;
    private final String text;
    private final long time;
    /**
     * Not taken by the constructor, so every message starts with it false until setShowTime marks
     * it.
     */
    private boolean showTime;

    public ChatMsg(long senderId, String nickName, String text, long time) {
        this.senderId = senderId;
        this.nickName = nickName;
        this.text = text;
        this.time = time;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
