/*
 * An event asking listeners to show one page of a shared document, with values fixed at
 * construction. msgType is the event code, shareId names the document and page is the page to
 * activate.
 */
package com.fenronix.khb.msg;

/**
 * 激活页面消息: the document id and the page to show.
 */
public class ActiveWbMsg {
    private final int msgType;
    private final String shareId;
    private final int page;

    public ActiveWbMsg(int msgType, String shareId, int page) {
        this.msgType = msgType;
        this.shareId = shareId;
        this.page = page;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getShareId() {
        return shareId;
    }

    public int getPage() {
        return page;
    }
}
