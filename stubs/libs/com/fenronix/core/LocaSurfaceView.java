/*
 * Stand-in for the native engine's local camera capture and preview: keeps the capture
 * configuration and whether the camera captures. No camera is opened, no preview drawn.
 */
package com.fenronix.core;

import android.view.SurfaceHolder;

public class LocaSurfaceView implements SurfaceHolder.Callback {
    private static LocaSurfaceView sInstance;
    private VideoConfig config = new VideoConfig();
    private boolean capturing;

    public static class VideoConfig {
        public int videoWidth = 640;
        public int videoHeight = 368;
        public int videoBitRate = 800 * 1024;
        public int videoFrameRate = 15;
        public int videoMaxKeyframeInterval = 30;
        public boolean enabeleFrontCam = true;
    }

    public static synchronized LocaSurfaceView getInstance() {
        if (sInstance == null) {
            sInstance = new LocaSurfaceView();
        }
        return sInstance;
    }

    public VideoConfig getVideoConfig() {
        return config;
    }

    public void setVideoConfig(VideoConfig config) {
        this.config = config;
    }

    public void startCapture() {
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public boolean isCapturing() {
        return capturing;
    }

    /** The preview surface: nothing is drawn on it. */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
