/*
 * Pairs a video SurfaceView with the client and device it belongs to; only the window position can
 * change after construction.
 */
package com.fenronix.khb.ui.wrap;

import android.view.SurfaceView;

/**
 * 视频窗口: the view of one device's video and its window position.
 */
public class RenderViewWrapper {
    private final long clientId;
    private final SurfaceView suf;
    private final String vdId;
    /**
     * The constructor does not set it, so it stays 0 until setPos is called.
     */
    private int pos;

    public RenderViewWrapper(long clientId, SurfaceView suf, String vdId) {
        this.clientId = clientId;
        this.suf = suf;
        this.vdId = vdId;
    }

    public long getClientId() {
        return clientId;
    }

    public SurfaceView getSuf() {
        return suf;
    }

    public String getVdId() {
        return vdId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
