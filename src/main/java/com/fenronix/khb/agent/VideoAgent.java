/*
 * Starts and stops video streams through the engine. For the self client the local capture starts
 * or stops; for others the player is registered with RemotePlayerManger before OpenVideo asks for
 * the stream, and CloseVideo ends it. play runs after the stream is opened, and stop runs before
 * it is closed.
 */
package com.fenronix.khb.agent;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.RemotePlayerManger;
import com.fenronix.core.VideoPlayer;
import com.fenronix.jni.ConfRequest;

/**
 * 视频流代理: starts and stops the local capture, and subscribes to the others' video, through the
 * engine.
 */
public class VideoAgent {
    private static VideoAgent sInstance;

    public static synchronized VideoAgent getInstance() {
        if (sInstance == null) {
            sInstance = new VideoAgent();
        }
        return sInstance;
    }

    public void openStream(long clientId, String vdId, VideoPlayer player, boolean isSelf) {
        if (isSelf) {
            LocaSurfaceView.getInstance().startCapture();
        } else {
            RemotePlayerManger.getInstance().addRemoteSurfaceView(vdId, player);
            ConfRequest.getInstance().OpenVideo(clientId, vdId);
        }
        player.play(vdId);
    }

    public void closeStream(long clientId, String vdId, VideoPlayer player, boolean isSelf) {
        player.stop();
        if (isSelf) {
            LocaSurfaceView.getInstance().stopCapture();
        } else {
            ConfRequest.getInstance().CloseVideo(clientId, vdId);
        }
    }
}
