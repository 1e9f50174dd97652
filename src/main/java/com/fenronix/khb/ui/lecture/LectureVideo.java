/*
 * Opens, closes and rearranges video render views in a lecture layout in response to user actions
 * and event-bus messages, and mirrors those changes to other participants through mVdOperator when
 * sync or broadcast modes are on. tryOpenVd is the single gate for opening: it checks capacity,
 * disabled state and duplicates in the shared mHolder before creating, adding and placing a view.
 * It returns either a layout position or a sentinel code. closeVd tears down the device and its
 * remote surface and returns the freed position, which callers hand to refreshViewLayout to
 * compact the layout. Handlers run on the main thread and choose local-only or synchronized
 * behaviour by checking isSyncVideo, isSyncGraph and isBroadCastVideo.
 */
package com.fenronix.khb.ui.lecture;

import android.content.res.Configuration;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.entries.VdWrapper;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LectureVideo extends BaseLectureVideo {
    public static final int NOT_FOUND_VALUE = 1048572;
    /**
     * Passed as newpos when the caller has no position of its own to request, as in manual opens,
     * auto-opens and sync opens without graph sync.
     */
    public static final int VIDEO_AUTO_POS = 1048573;
    /**
     * This and the two constants below are returned by tryOpenVd instead of a position; callers
     * compare against them before syncing a position to others.
     */
    public static final int VIDEO_DISABLE = 1048570;
    public static final int VIDEO_HAS_OPEN = 1048574;
    public static final int VIDEO_OVERFLOW = 1048575;


    /**
     * Snapshot of open views taken on share message 20498 and replayed, then cleared, on 20482; it
     * is only filled while empty, so a repeated 20498 keeps the first snapshot.
     */
    private List<RenderViewWrapper> tempList = new ArrayList<>();

    @Override
    public int tryOpenVd(long userId, String vdId, int newpos) {

        // Capacity is checked first, so when MAX_OPEN_NUM views are already open the result is
        // VIDEO_OVERFLOW even for a disabled or already open device.
        if (mHolder.getHasOpenVdSize() >= MAX_OPEN_NUM) {
            return VIDEO_OVERFLOW;
        }

        if (mHolder.vdDisable(userId, vdId)) {
            return VIDEO_DISABLE;
        }

        if (mHolder.isVdOpen(vdId)) {
            return VIDEO_HAS_OPEN;
        }

        RenderViewWrapper renderViewWrapper;
        // Open, add to layout, then place; the value from locationView is what callers receive and
        // what manualOpenVd syncs.
        renderViewWrapper = openVideoDevice(userId, vdId);
        addViewToLayout(renderViewWrapper);
        int pos = locationView(renderViewWrapper, newpos);
        // The graph mode is read from stored preferences on every open; view events are only bound
        // outside TWOSCREENS mode.
        if (GraphModeEnum.fromInt(SPUtil.getVideoMode(getContext().getApplicationContext())) != GraphModeEnum.TWOSCREENS) {
            setViewEvent(renderViewWrapper.getSuf());
        }
        return pos;
    }

    @Override
    public int closeVd(long userId, String vdId, boolean canTryReopen) {
        // The device is closed, then its remote surface is dropped by vdId, and removeView returns
        // the freed slot that callers pass to refreshViewLayout.
        closeVideoDevice(userId, vdId);
        RemotePlayerManger.getInstance().removeRemoteSurfaceView(vdId);
        XviewLog.ai("关闭了视频 clientID = " + userId + "   ||||||||  vdId = " + vdId);
        return removeView(vdId, canTryReopen);
    }


    @Override
    public void removeVd(long clientId, String vdID) {
    }

    @Override
    public void manualOpenVd(long userId, String vdId) {
        int pos = this.tryOpenVd(userId, vdId, VIDEO_AUTO_POS);
        if (pos == VIDEO_OVERFLOW) {
            T.showShort(getContext(), getContext().getString(R.string.toast_video_num_max));
        }

        // Only a real position is synced; the overflow, disabled and already-open codes are
        // filtered out so other participants never get a sentinel as a position.
        if (isSyncVideo() && pos != VIDEO_OVERFLOW && pos != VIDEO_DISABLE && pos != VIDEO_HAS_OPEN)
            mVdOperator.syncOpenVideo(userId, vdId, pos);
    }

    @Override
    public void manualCloseVd(long userId, String vdId) {
        if (isSyncVideo()) {
            // In sync mode only the chair closes anything here; for other participants a manual
            // close does nothing.
            if (mHolder.selfIsChair()) {
                XviewLog.ai("manualCloseVd");
                int pos = this.closeVd(userId, vdId, true);
                mVdOperator.syncCloseVideo(userId, vdId);
                //同步打开视频列表
                List<RenderViewWrapper> views = this.refreshViewLayout(pos);
                // The layout is compacted locally either way, but the moved view list is sent only
                // with graph sync and when it is non-empty.
                if (isSyncGraph()) {
                    if (views != null && views.size() != 0)
                        mVdOperator.syncMoveVdList(views);
                }
            }
        } else {
            XviewLog.ai("manualCloseVd2");
            int pos = closeVd(userId, vdId, true);
            refreshViewLayout(pos);
        }
    }


    @Override
    public void refreshVideoLayout(int closePos) {
        this.refreshViewLayout(closePos);
    }

    @Override
    public void broadCastVideo(long userId, String vdId) {
        if (isBroadCastVideo()) {
            // Precondition: the device must already have an open view, since its current position
            // is what gets broadcast.
            RenderViewWrapper wrapper = getRenderView(vdId);
            mVdOperator.syncOpenVideo(userId, vdId, wrapper.getPos());
        }
    }

    @Override
    public void cancelCastVideo(long userId, String vdId) {
        if (isBroadCastVideo()) {
            mVdOperator.syncCloseVideo(userId, vdId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVdAvailable(DeviceMsg msg) {
        if (msg.getActionType() != DeviceMsg.ActionType.ADD) {
            return;
        }

        long clientId = msg.getClientId();
        String vdID = msg.getDeviceId();

        // In sync mode new devices are not auto-opened; opening is left to sync list messages.
        if (isSyncVideo()) {
            return;
        }

        /*默认布局的时候可以打开两个
         * */
        if (mHolder.getHasOpenVdSize() < 2) {
            // Auto-open only while fewer than two are open: with 0 or 1 open the new device is
            // placed automatically, with 2 or more it is ignored.
            tryOpenVd(clientId, vdID, VIDEO_AUTO_POS);
        }

    }

    /**
     * Sticky, so a list posted before this view subscribed is still delivered; only type 12294
     * removes the sticky event after handling, so 12295 and 12296 lists stay on the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSyncVideoListMsg(SyncVdListMsg msg) {
        if (!isSyncVideo() && !isBroadCastVideo() && !isDeskTopShare())
            return;

        int msgType = msg.getMsgType();
        List<SyncVdModel> list = msg.getList();
        XviewLog.ai("onSyncVideoListMsg = " + msgType + "     list.size = " + list.size());
        if (msgType == 12294) {
            for (SyncVdModel m : list) {
                long userId = m.getDestClientId();
                String vdId = m.getDestDeviceId();
                int pos = m.getPos();
                // Without graph sync the sender's position is ignored and the view is placed
                // automatically.
                if (!isSyncGraph())
                    pos = VIDEO_AUTO_POS;
                tryOpenVd(userId, vdId, pos);
                // In broadcast mode the opened device is also flagged as broadcast on the local
                // client record; clients with no device list are skipped.
                if (Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST) {
                    List<VideoDevice> vdList = Holder.getInstance().getClient(userId).getVdList();
                    if (vdList == null || vdList.size() == 0) {
                        continue;
                    }
                    for (VideoDevice vd : vdList) {
                        if (vd.getId().equals(vdId)) {
                            vd.setBroadCast(true);
                        }
                    }
                }
            }
            EventBus.getDefault().removeStickyEvent(msg);
        }

        if (msgType == 12295) {
            for (SyncVdModel m : list) {
                long clientId = m.getDestClientId();
                String devId = m.getDestDeviceId();
                XviewLog.ai("onSyncVideoListMsg - SYNC_CLOSE_VIDEO");
                closeVd(clientId, devId, true);
            }
        }

        // Moves are applied only with graph sync; otherwise 12296 lists are ignored.
        if (isSyncGraph()) {
            if (msgType == 12296) {
                for (SyncVdModel m : list) {
                    String vdId = m.getDestDeviceId();
                    int pos = m.getPos();
                    RenderViewWrapper wrapper = getRenderView(vdId);
                    moveView(wrapper, pos);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncCloseVideo(SyncCloseModel m) {
        KhbLog.e("app: received sync close signal");
        if (!isSyncVideo() && !isBroadCastVideo() && !isDeskTopShare())
            return;
        long clientId = m.getClientId();
        String vdId = m.getVdId();
        XviewLog.ai("onSyncCloseVideoSSS");
        int pos = closeVd(clientId, vdId, true);
        // With graph sync the freed slot is not compacted here.
        if (!isSyncGraph()) {
            this.refreshViewLayout(pos);
        }
    }


    //切换布局成功之后 重新刷新列表中的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalMsg(NormalMsg msg) {
        // On message 12290, broadcast flags are cleared on every device of every client unless the
        // new conference mode is broadcast.
        if (msg.getMsgType() == 12290) {
            //判断如果是广播模式,则不需要清楚设备map集合中的广播字段.
            if (mHolder.getConf().getNewConfDesc().getVideoMode() != VideoModeEnum.BROADCAST) {
                List<Client> clientList = mHolder.getClientList();
                if (clientList != null && clientList.size() != 0) {
                    for (Client client : clientList) {
                        List<VideoDevice> vdList = client.getVdList();
                        if (vdList == null || vdList.size() == 0)
                            continue;
                        for (VideoDevice vd : vdList) {
                            vd.setBroadCast(false);
                        }
                    }
                }
            }

            // Outside free mode: while sharing, or for a non-chair, all open videos are closed;
            // the chair instead pushes its layout, the whole view list in sync mode, or its own
            // default video in broadcast mode.
            if (!this.isFreeVideoMode()) {
                if (mHolder.isSharing()) {
                    XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = false");
                    closeAllVideoDevice(false, 1);
                } else {
                    XviewLog.ai("onNormalMsg -- CONF_VIDEO_MODE_CHANGE = true");
                    if (!mHolder.selfIsChair()) {
                        closeAllVideoDevice(false, 2);
                    } else {
                        ConfDesc confDesc = Holder.getInstance().getConf().getNewConfDesc();
                        Client self = Holder.getInstance().getSelf();
                        if (confDesc.getVideoMode() == VideoModeEnum.SYNC) {
                            mVdOperator.syncMoveVdList(this.getViews());
                        } else if (confDesc.getVideoMode() == VideoModeEnum.BROADCAST) {
                            RenderViewWrapper selfView = getRenderView(self.getId());
                            // If the chair's own view is missing it is opened and looked up again;
                            // if the open was refused, as with overflow or a disabled device, the
                            // handler stops without syncing.
                            if (selfView == null) {
                                tryOpenVd(self.getId(), self.getDefaultVdId(), VIDEO_AUTO_POS);
                                selfView = getRenderView(self.getId());
                            }
                            if (selfView == null) {
                                return;
                            }
                            /*
                             *   自己打开的时候 成为广播设备
                             * */
                            VideoDevice videoDevice = self.getDefaultVd();
                            if (videoDevice != null) {
                                videoDevice.setBroadCast(true);
                            }
                            mVdOperator.syncOpenVideo(selfView.getClientId(), selfView.getVdId(), selfView.getPos());
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the holder's open list directly and removes each closed entry through the iterator;
     * type is only used in the log lines.
     */
    private void closeAllVideoDevice(boolean canTryReopen, int type) {
        List<VdWrapper> hasOpenVdList = this.mHolder.getHasOpenVdList();

        if (hasOpenVdList == null)
            return;

        XviewLog.ai("closeAllVideoDevice start" + type + "  hasOpenVdList.size = " + hasOpenVdList.size());

        for (Iterator iterator = hasOpenVdList.iterator(); iterator.hasNext(); ) {
            VdWrapper vd = (VdWrapper) iterator.next();

            //主席的默认视频保留，移到位置0，其余关闭
            if ((canTryReopen && mHolder.isChair(vd.getClientId())) && mHolder.getClient(vd.getClientId()).isDefaultVd(vd.getVdId())) {
                RenderViewWrapper renderView = getRenderView(vd.getVdId());
                moveView(renderView, 0);
            } else {
                iterator.remove();
                closeVd(vd.getClientId(), vd.vdId, canTryReopen);
            }
        }
        XviewLog.ai("closeAllVideoDevice end" + type);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVdDisable(DeviceMsg deviceMsg) {
        // Message 16389 closes the device; the layout is compacted unless sync video and graph
        // sync are both on.
        if (deviceMsg.getMsgType() == 16389) {
            XviewLog.ai("onVdDisable ===  DEVICE_DISABLE");
            int pos = closeVd(deviceMsg.getClientId(), deviceMsg.getDeviceId(), true);
            if (isSyncVideo()) {
                if (!isSyncGraph()) {
                    refreshViewLayout(pos);
                }
            } else {
                refreshViewLayout(pos);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStateChange(ShareActionMsg msg) {
        int msgType = msg.getMsgType();
        switch (msgType) {
            case 20498:
                // 记住当前打开的视频，共享结束后恢复
                if (tempList.size() == 0) {
                    tempList.addAll(getViews());
                }
                break;
            case 20481:
                XviewLog.ai("onShareStateChange -- SHARE_ACTION_START");
                closeAllVideoDevice(false, 3);
                break;
            case 20482:
                // With no snapshot, only the user's own default video is reopened, and only in
                // free video mode.
                if (tempList.size() == 0) {
                    if (!isFreeVideoMode())
                        return;
                    Client self = Holder.getInstance().getSelf();
                    if (self == null)
                        return;
                    tryOpenVd(self.getId(), self.getDefaultVdId(), VIDEO_AUTO_POS);
                }
                // Each saved view is reopened at its saved position; outside free mode the chair
                // also re-syncs each open so others follow.
                for (int i = 0; i < tempList.size(); i++) {
                    RenderViewWrapper wrapper = tempList.get(i);
                    long clientId = wrapper.getClientId();
                    String vdId = wrapper.getVdId();
                    int pos = wrapper.getPos();
                    tryOpenVd(clientId, vdId, pos);
                    if (!isFreeVideoMode()) {
                        //如果不是自由模式 在主席再一次打开视频列表的时候. 同步给其他人
                        if (mHolder.selfIsChair())
                            mVdOperator.syncOpenVideo(clientId, vdId, pos);
                    }

                }
                // Cleared so the next 20498 can take a fresh snapshot.
                tempList.clear();
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait are stored in the holder; any other orientation leaves the
        // stored value unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mHolder.setScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mHolder.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
    }

}
