package com.fenronix.khb.ui.operator;

import android.view.SurfaceView;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.VideoPlayer;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.VideoAgent;
import com.fenronix.khb.ui.lecture.BaseLectureVideo;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;

import java.util.List;

/**
 * 视频操作: opens and closes video streams, and as chair sends the video windows the others
 * follow (positions below BaseLectureVideo.MAX_OPEN_NUM only).
 */
public class VdOperator {
    private final VideoAgent mVideoAgent;
    private final Holder mHolder;

    public VdOperator(VideoAgent videoAgent, Holder holder) {
        mVideoAgent = videoAgent;
        mHolder = holder;
    }

    public void openStream(long userId, String vdId, VideoPlayer player, boolean isSelf) {
        mVideoAgent.openStream(userId, vdId, player, isSelf);
    }

    public void closeStream(long userId, String vdId, VideoPlayer player, boolean isSelf) {
        mVideoAgent.closeStream(userId, vdId, player, isSelf);
    }

    /** The local preview follows this view's surface. */
    public void addLocalViewCallback(SurfaceView view) {
        view.getHolder().addCallback(LocaSurfaceView.getInstance());
    }

    public void syncOpenVideo(long userId, String vdId, int pos) {
        if (mHolder.selfIsChair() && pos >= 0 && pos < BaseLectureVideo.MAX_OPEN_NUM) {
            ConfRequest.getInstance().SyncOpenVideo(userId, vdId, pos);
        }
    }

    public void syncCloseVideo(long userId, String vdId) {
        if (mHolder.selfIsChair()) {
            ConfRequest.getInstance().SyncCloseVideo(userId, vdId);
        }
    }

    public void syncMoveVdList(List<RenderViewWrapper> views) {
        if (!mHolder.selfIsChair()) return;
        StringBuilder sb = new StringBuilder("<sync>");
        for (RenderViewWrapper w : views) {
            sb.append("<video clientId=\"").append(w.getClientId()).append("\" deviceId=\"").append(w.getVdId())
                    .append("\" pos=\"").append(w.getPos()).append("\"/>");
        }
        ConfRequest.getInstance().SyncMoveVideo(sb.append("</sync>").toString());
    }
}
