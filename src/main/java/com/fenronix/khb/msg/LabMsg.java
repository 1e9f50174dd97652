/*
 * A label event on one page of a document. Every constructor chains to the three-argument one, and
 * no setters exist. The Label form fills label, the labelId form fills labelId, and the field not
 * filled stays null.
 */
package com.fenronix.khb.msg;

import com.fenronix.khb.bean.data.Label;

/**
 * 标注消息: a label added to, or removed from, a page of a document.
 */
public class LabMsg {
    private final int msgType;
    private final String wbId;
    private final int pageId;
    private Label label;
    private String labelId;

    /**
     * This form carries the full Label, so labelId stays null.
     */
    public LabMsg(int msgType, String wbId, int pageId, Label label) {
        this(msgType, wbId, pageId);
        this.label = label;
    }

    public LabMsg(int msgType, String wbId, int pageId) {
        this.msgType = msgType;
        this.wbId = wbId;
        this.pageId = pageId;
    }

    /**
     * In this form pageId comes before wbId, so check the argument order when calling it; label
     * stays null.
     */
    public LabMsg(int msgType, int pageId, String wbId, String labelId) {
        this(msgType, wbId, pageId);
        this.labelId = labelId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getWbId() {
        return wbId;
    }

    public int getPageId() {
        return pageId;
    }

    public Label getLabel() {
        return label;
    }

    public String getLabelId() {
        return labelId;
    }
}
