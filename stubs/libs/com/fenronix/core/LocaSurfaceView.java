/*
 * Stand-in for the native engine's local camera capture and preview: keeps the capture
 * configuration and whether the camera captures; the preview surface's callback follows it.
 * No camera is opened.
 */
package com.fenronix.core;

import android.view.SurfaceHolder;

public class LocaSurfaceView implements SurfaceHolder.Callback {
    private static LocaSurfaceView sInstance;
    private VideoConfig config = new VideoConfig();
    private boolean capturing;
    private SurfaceHolder preview;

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

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        preview = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (preview == holder) preview = null;
    }
}
