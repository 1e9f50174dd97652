/*
 * Pairs an open video's device id with its owning client; the client is fixed, while vdId stays
 * public and reassignable.
 */
package com.fenronix.khb.entries;

/**
 * 一个已打开的视频: its client and device id.
 */
public class VdWrapper {
    private final long clientId;
    public String vdId;

    public VdWrapper(long clientId, String vdId) {
        this.clientId = clientId;
        this.vdId = vdId;
    }

    public long getClientId() {
        return clientId;
    }

    public String getVdId() {
        return vdId;
    }
}
