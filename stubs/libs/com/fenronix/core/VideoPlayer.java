/*
 * Stand-in for the native engine's video renderer: binds one device's stream to a SurfaceView.
 * No frames are decoded or drawn; it only knows whether it plays.
 */
package com.fenronix.core;

import android.view.SurfaceView;

public class VideoPlayer {
    private final SurfaceView view;
    private String vdId;
    private boolean playing;

    public VideoPlayer(SurfaceView view) {
        this.view = view;
    }

    public void play(String vdId) {
        this.vdId = vdId;
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
