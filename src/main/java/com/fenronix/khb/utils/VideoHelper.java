package com.fenronix.khb.utils;

import android.app.Activity;
import android.view.SurfaceView;

import com.fenronix.core.VideoPlayer;

/**
 * 一路视频的显示: the view a device's video shows in, and the engine player bound to it.
 */
public class VideoHelper {
    private final String szDevid;
    private final SurfaceView mView;
    private final VideoPlayer mPlayer;

    public VideoHelper(Activity activity, String szDevid, boolean isSelf) {
        this.szDevid = szDevid;
        mView = new SurfaceView(activity);
        mPlayer = new VideoPlayer(mView);
    }

    public VideoPlayer getVideoPlayer() {
        return mPlayer;
    }

    public SurfaceView getView() {
        return mView;
    }

    public String getSzDevid() {
        return szDevid;
    }
}
