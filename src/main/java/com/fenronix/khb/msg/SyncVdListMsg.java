/*
 * An event carrying the windows that a chair sync affected, as SyncVdModel entries under one event
 * code. The list is held as passed.
 */
package com.fenronix.khb.msg;

import com.fenronix.khb.model.SyncVdModel;

import java.util.List;

/**
 * 同步视频消息: the windows the chair opened, closed or moved.
 */
public class SyncVdListMsg {
    private final int msgType;
    private final List<SyncVdModel> list;

    public SyncVdListMsg(int msgType, List<SyncVdModel> list) {
        this.msgType = msgType;
        this.list = list;
    }

    public int getMsgType() {
        return msgType;
    }

    public List<SyncVdModel> getList() {
        return list;
    }
}
