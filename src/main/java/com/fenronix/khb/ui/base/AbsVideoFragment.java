/*
 * Base fragment for conference video screens: it opens and closes device video streams through a
 * VdOperator and keeps one VideoHelper per opened device, while subclasses supply the layout and
 * place the views. onCreateView takes the root from getLayoutView, then init wires the VideoAgent
 * and Holder singletons, a VdOperator and an empty helper list, and only after that calls
 * childInit. openVideoDevice and closeVideoDevice keep the helper list, the streams and the
 * open-device records in Holder in step. The mode queries read the conference description through
 * Holder.
 */
package com.fenronix.khb.ui.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.agent.VideoAgent;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.BaseKhbActivity;
import com.fenronix.khb.ui.operator.VdOperator;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.khb.utils.VideoHelper;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsVideoFragment extends Fragment implements View.OnClickListener {
    protected VideoAgent mVideoAgent;
    protected Conf mConf;
    protected Holder mHolder;
    protected VdOperator mVdOperator;
    protected Point mScreenSize;
    protected FrameLayout mRootContainer;
    /**
     * Holds one VideoHelper per device opened here, looked up by device id. It is created in init,
     * so it is null until onCreateView runs.
     */
    private List<VideoHelper> mVdHelperList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutView must return a FrameLayout, or this cast throws ClassCastException.
        mRootContainer = (FrameLayout) getLayoutView(inflater, container, savedInstanceState);
        // init must follow the assignment because it sets the click listener on mRootContainer. It
        // runs before childInit, so subclasses find the fields already set.
        init();
        childInit();
        return mRootContainer;
    }


    private void init() {
        this.mVideoAgent = VideoAgent.getInstance();
        mHolder = Holder.getInstance();
        mVdOperator = new VdOperator(mVideoAgent, mHolder);
        mConf = mHolder.getConf();
        mScreenSize = DensityUtil.getScreenSize(getActivity());
        mVdHelperList = new ArrayList<>();
        mRootContainer.setOnClickListener(this);
    }


    /**
     * @return 当前的容器对象
     */
    protected RenderViewWrapper openVideoDevice(long userId, String szDevid) {
        boolean isSelf = mHolder.isSelf(userId);
        VideoHelper videoHelper = new VideoHelper(getActivity(), szDevid, isSelf);
        // Opening the same device twice adds a second helper. getVdHelper returns the first match,
        // so closeVideoDevice closes and removes only one of them.
        addVdHelper(videoHelper);
        mVdOperator.openStream(userId, szDevid, videoHelper.getVideoPlayer(), isSelf);

        SurfaceView localView = videoHelper.getView();
        if (isSelf) {  // 本地视频注册回调
            mVdOperator.addLocalViewCallback(localView);
        }
        localView.getHolder();


        // Recorded in Holder so that closeVideoDevice can undo it with removeOpenVd.
        mHolder.addOpenVd(userId, szDevid);

        XviewLog.ai("ABSVideoFragment   openVideoDevice");
        return new RenderViewWrapper(userId, localView, szDevid);
    }

    protected abstract void childInit();

    protected abstract View getLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void setViewEvent(SurfaceView view);

    protected abstract void addViewToLayout(RenderViewWrapper viewWrapper);

    /** Removes the view of vdId from the layout and returns the position it had. */
    protected abstract int removeView(String vdId, boolean lastAutoShow);


    /**
     * 1、关闭该设备的视频流
     * 2、将列表容器从列表中移除。
     * 3、将该设备标记为未打开
     */
    protected void closeVideoDevice(long userId, String szDevid) {
        XviewLog.ai("ABSVideoFragment   closeVideoDevice");
        // Holder's record is cleared first and unconditionally, so closing a device this fragment
        // has no helper for still updates Holder.
        mHolder.removeOpenVd(userId, szDevid);

        boolean isSelf = mHolder.isSelf(userId);
        VideoHelper vdHelper = getVdHelper(szDevid);
        // A missing helper means the stream was not opened here or is already closed, and then
        // closeStream is skipped.
        if (vdHelper != null) {
            mVdOperator.closeStream(userId, szDevid, vdHelper.getVideoPlayer(), isSelf);
            removeVdHelper(vdHelper);
        }
        mHolder.setVdOpened(userId, szDevid, false);
    }


    protected void addVdHelper(VideoHelper helper) {
        mVdHelperList.add(helper);
    }

    protected void removeVdHelper(VideoHelper helper) {
        mVdHelperList.remove(helper);
    }

    /**
     * 通过设备id返回对应的容器对象
     */
    protected VideoHelper getVdHelper(String szDevid) {
        for (VideoHelper helper : mVdHelperList) {
            if (helper.getSzDevid().equals(szDevid)) {
                return helper;
            }
        }
        return null;
    }


    /*
    * 是否是同步视频。
    * */
    protected boolean isSyncVideo() {
        // Each mode check reads the conference through mHolder on every call rather than using the
        // mConf captured in init.
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.SYNC;
    }


    /*
    * 是否是主播模式
    * */
    public boolean isBroadCastVideo() {
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST;
    }

    /**
     * 是否是自由模式
     */
    public boolean isFreeVideoMode() {
        return mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.FREE;
    }


    public boolean isDeskTopShare() {
        return mHolder.getConf().getConfDesc().getDataUiType()
                == DataTypeEnum.DESKTOP;
    }


    /*
         * 是否是同步图像
         * */
    protected boolean isSyncGraph() {
        return mHolder.getConf().getConfDesc().isSyncGraph();
    }

    @Override
    public void onDestroyView() {
        RemotePlayerManger.getInstance().removeAllRemoteSurfaceView();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the host activity is a BaseKhbActivity. Clicks on views with any other
        // id do nothing.
        if (v.getId() == R.id.video_container) {
            ((BaseKhbActivity) getActivity()).closeMultilingualSubtitleMenu();
            ((BaseKhbActivity) getActivity()).showMenuDelegate();

        }
    }
}
