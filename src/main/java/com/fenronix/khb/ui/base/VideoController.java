package com.fenronix.khb.ui.base;

import android.view.SurfaceView;

import com.fenronix.khb.ui.wrap.RenderViewWrapper;

import java.util.List;

/**
 * 视频墙的操作, as the menu and the participants list use it.
 */
public interface VideoController {
    /** Opens a device's video at window position pos; returns the position or an error code. */
    int tryOpenVd(long userId, String vdId, int pos);

    /** Closes a device's video; returns the position it had. */
    int closeVd(long userId, String vdId, boolean canTryReopen);

    void removeVd(long clientId, String vdId);

    void manualOpenVd(long userId, String vdId);

    void manualCloseVd(long userId, String vdId);

    void refreshVideoLayout(int closePos);

    void broadCastVideo(long userId, String vdId);

    void cancelCastVideo(long userId, String vdId);

    int getViewPos(SurfaceView view);

    void updateViewPos(SurfaceView view, int pos);

    void removeView(SurfaceView view);

    List<RenderViewWrapper> getViews();
}
