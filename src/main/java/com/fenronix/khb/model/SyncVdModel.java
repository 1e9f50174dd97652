/*
 * Describes one video window synced by the chair, as values fixed at construction: the device's
 * client, the device id and the window position pos. SyncVdListMsg carries a list of these.
 */
package com.fenronix.khb.model;

/**
 * 主席同步的视频窗口: whose device, and its window position.
 */
public class SyncVdModel {
    private final long destClientId;
    private final String destDeviceId;
    private final int pos;

    public SyncVdModel(long destClientId, String destDeviceId, int pos) {
        this.destClientId = destClientId;
        this.destDeviceId = destDeviceId;
        this.pos = pos;
    }

    public long getDestClientId() {
        return destClientId;
    }

    public String getDestDeviceId() {
        return destDeviceId;
    }

    public int getPos() {
        return pos;
    }
}
