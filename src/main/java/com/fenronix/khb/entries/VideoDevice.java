/*
 * Carries one camera's id, owning client, disabled, opened and broadcast flags, and its bit and
 * frame rates, all set through plain setters. Identity rests only on the id, because equals and
 * hashCode ignore every other field. A device whose flags change therefore keeps its place in hash
 * sets and is still found by list lookups.
 */
package com.fenronix.khb.entries;

/**
 * 视频设备(摄像头). The id is "<clientId>:<name>"; two devices are equal when their ids are.
 */
public class VideoDevice {
    private String id;
    private long clientId;
    private boolean disable;
    private boolean opened;
    private boolean broadCast;
    private int bps;
    private int fps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isBroadCast() {
        return broadCast;
    }

    public void setBroadCast(boolean broadCast) {
        this.broadCast = broadCast;
    }

    public int getBps() {
        return bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    @Override
    public boolean equals(Object o) {
        // With a null id on this side, the result is false for any argument.
        return o instanceof VideoDevice && id != null && id.equals(((VideoDevice) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; otherwise the id's own hash is used, which keeps devices that are
        // equal under equals at the same hash.
        return id == null ? 0 : id.hashCode();
    }
}
