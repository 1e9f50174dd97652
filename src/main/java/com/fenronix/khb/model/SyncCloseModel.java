package com.fenronix.khb.model;

/**
 * 主席同步关闭视频: the device id ("<clientId>:<name>") names both the device and its client.
 */
public class SyncCloseModel {
    private final long confId;
    private final String vdId;

    public SyncCloseModel(long confId, String vdId) {
        this.confId = confId;
        this.vdId = vdId;
    }

    public long getConfId() {
        return confId;
    }

    public long getClientId() {
        return Long.parseLong(vdId.split(":")[0]);
    }

    public String getVdId() {
        return vdId;
    }
}
