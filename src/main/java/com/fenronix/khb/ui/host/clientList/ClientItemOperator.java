/*
 * Shows a per-device action sheet when a video device in the client list is tapped, and turns the
 * chosen item into conference commands. showItemOption stores the device and its owner in the vd
 * and client fields, then picks one of three sheets: the user's own device, another client's
 * device when the user is chair, or another client's device for a plain participant. The sheets
 * are built once and reused, so their click handlers read the client and vd fields at click time
 * and act on whichever device was last passed in. Video actions go through the VideoController
 * given to setUserControlListener, and permission, live and kick actions go through
 * InstructManager; after video and mute changes OperateListener.update lets the list refresh.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.ConditionManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;

class ClientItemOperator {

    /**
     * Colours passed to SheetDialog.upDateText to mark an item as usable or greyed out; both have
     * a fully opaque alpha byte.
     */
    private static final int ABLE_COLOR = 0xff44A2FF;
    private static final int UNABLE_COLOR = 0xff808080;
    private Context mContext;
    private OperateListener mOperateListener;
    /**
     * Sheets are created lazily on first use and kept for later calls; on each show only their
     * contents, labels, colours and, for the chair sheet, the click handler are refreshed.
     */
    private SheetDialog mOtherNormalSheet;
    private SheetDialog mSelfVdSheet;
    private SheetDialog mChairOtherSheet;
    /**
     * Owner of the device last passed to showItemOption, looked up by the device's client id; the
     * sheet handlers read it when an item is clicked, not when the sheet is built.
     */
    public Client client;
    private Holder mHolder;
    /**
     * Device last passed to showItemOption; openOrCloseVd and the sheet builders read it directly,
     * and the handlers pass it on to startOrCancelLive and broadOrCancelVideo.
     */
    private VideoDevice vd;
    /**
     * Null until setUserControlListener is called; openOrCloseVd returns without action while it
     * is null.
     */
    private VideoController mVideoController;
    private NormalDialog mTipsDialog;

    ClientItemOperator(Context context, OperateListener l) {
        mContext = context;
        mOperateListener = l;
        mHolder = Holder.getInstance();
    }

    /**
     * Has to be called before open and close actions can reach the controller, since openOrCloseVd
     * returns early without one.
     */
    void setUserControlListener(VideoController videoController) {
        mVideoController = videoController;
    }

    /**
     * A null device is ignored. The user's own device gets the self sheet; another client's device
     * gets the chair sheet when the user is chair; otherwise the plain sheet opens only outside
     * BROADCAST and SYNC mode, and in those modes vdIsRemoteControl has already shown a toast
     * giving the reason.
     */
    void showItemOption(VideoDevice vd) {
        if(vd == null){
            return ;
        }
        long clientId = vd.getClientId();
        // Both fields are set before branching because handlers built on an earlier call read them
        // when clicked.
        client = mHolder.getClient(clientId);
        this.vd = vd;
        if (mHolder.isSelf(clientId)) {
            showSelfSheet();
        } else if (mHolder.selfIsChair()) {
            onSelfChairShowOther();
        }else if(!vdIsRemoteControl()){
            selfNormalShowOther();
        }
    }

    /**
     * One-item sheet for a participant viewing another client's device: the single entry opens or
     * closes that device.
     */
    private void selfNormalShowOther() {
        if (mOtherNormalSheet == null) {
            String[] ss = {mContext.getString(R.string.open_video)};
            mOtherNormalSheet = new SheetDialog(mContext, ss, null);
            mOtherNormalSheet.widthScale(0.5f);
            mOtherNormalSheet.heightScale(0f);
            mOtherNormalSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mOtherNormalSheet.dismiss();
                    switch (position) {
                        case 0:
                            openOrCloseVd();
                            break;
                    }
                }
            });
        }
        // A disabled camera gets a toast and no sheet, though the sheet has already been created
        // above for later calls.
        if(vd.isDisable()){
            T.showShort(mContext,mContext.getString(R.string.camera_disable));
            return ;
        }
        // The single label is rewritten on every call because the same sheet is reused for devices
        // in different states.
        if (vd.isOpened()) {
            mOtherNormalSheet.updateText(mContext.getString(R.string.close_video), 0);
        } else {
            mOtherNormalSheet.updateText(mContext.getString(R.string.open_video), 0);
        }
        mOtherNormalSheet.isTitleShow(false).show();
    }

    /**
     * Chair's sheet for another client's device; when ConditionManager.canCompereWield() is false
     * only a toast is shown.
     */
    private void onSelfChairShowOther() {
        if(!ConditionManager.canCompereWield()){
            T.showShort(mContext,mContext.getString(R.string.following_share_man));
            return ;
        }
        // Layout outside BROADCAST mode: six items, indexes 0 to 5, with presenter handover at 4
        // and removal at 5.
        String[] ss = {mContext.getString(R.string.allow_share),
                mContext.getString(R.string.allow_speak),
                mContext.getString(R.string.open_video),
                mContext.getString(R.string.select_video_live),
                mContext.getString(R.string.enable_to_presenter),
                mContext.getString(R.string.remove)
        };
        if (mChairOtherSheet == null) {
            mChairOtherSheet = new SheetDialog(mContext, ss, null);
            mChairOtherSheet.widthScale(0.5f);
            mChairOtherSheet.heightScale(0.8f);
        }
        // In BROADCAST mode a broadcast item is inserted at index 4, moving presenter to 5 and
        // removal to 6. The handler is replaced on every call to match the layout set below; with
        // the other mode's handler, a click on position 5 in this layout would remove the client
        // instead of handing over presenter.
        if(Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST){
            ss = new String[]{mContext.getString(R.string.allow_share),
                    mContext.getString(R.string.allow_speak),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live),
                    mContext.getString(R.string.select_video_broadcast),
                    mContext.getString(R.string.enable_to_presenter),
                    mContext.getString(R.string.remove)
            };
            mChairOtherSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChairOtherSheet.dismiss();
                    // Chair status is checked again at click time, so a user who is no longer
                    // chair only gets a toast.
                    if (!mHolder.selfIsChair()){
                        T.showShort(mContext,mContext.getString(R.string.you_lose_presenter));
                        return ;
                    }
                    switch (position){
                        case 0: // "stop share" (while sharing) revokes the right
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, mHolder.isSharing(client.getId()) ? PermissionStatusEnum.NORMAL : PermissionStatusEnum.GRANTED);
                            break;
                        case 1:
                            // Speak toggles on the client's current sound state: OPENED sends
                            // NORMAL to revoke, any other state sends GRANTED.
                            if(client.getSoundState()== SoundStateEnum.OPENED){
                                InstructManager.grantPermission(client.getId(),PermissionTypeEnum.PERMISSION_TYPE_SPEAK,PermissionStatusEnum.NORMAL);
                            }else {
                                InstructManager.grantPermission(client.getId(),PermissionTypeEnum.PERMISSION_TYPE_SPEAK,PermissionStatusEnum.GRANTED);
                            }
                            break;
                        case 2:
                            openOrCloseVd();
                            break;
                        case 3:
                            startOrCancelLive(vd);
                            break;
                        // Only in the broadcast layout does position 4 start or stop a broadcast.
                        case 4:
                            broadOrCancelVideo(vd);
                            break;
                        case 5:
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
                            break;
                        case 6:
                            InstructManager.kickClient(client.getId());
                            break;
                        default:
                    }
                }
            });
        }else {
            mChairOtherSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mChairOtherSheet.dismiss();
                    if (!mHolder.selfIsChair()){
                        T.showShort(mContext,mContext.getString(R.string.you_lose_presenter));
                        return ;
                    }
                    switch (position){
                        case 0: // "stop share" (while sharing) revokes the right
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CONTROL, mHolder.isSharing(client.getId()) ? PermissionStatusEnum.NORMAL : PermissionStatusEnum.GRANTED);
                            break;
                        case 1:
                            if(client.getSoundState()== SoundStateEnum.OPENED){
                                InstructManager.grantPermission(client.getId(),PermissionTypeEnum.PERMISSION_TYPE_SPEAK,PermissionStatusEnum.NORMAL);
                            }else {
                                InstructManager.grantPermission(client.getId(),PermissionTypeEnum.PERMISSION_TYPE_SPEAK,PermissionStatusEnum.GRANTED);
                            }
                            break;
                        case 2:
                            openOrCloseVd();
                            break;
                        case 3:
                            startOrCancelLive(vd);
                            break;
                        // Here position 4 is presenter handover, matching the six-item layout.
                        case 4:
                            InstructManager.grantPermission(client.getId(), PermissionTypeEnum.PERMISSION_TYPE_CHAIR, PermissionStatusEnum.GRANTED);
                            break;
                        case 5:
                            InstructManager.kickClient(client.getId());
                            break;
                        default:
                    }
                }
            });
        }
        // Contents are set before any updateText call so the indexes below refer to the layout
        // chosen above.
        mChairOtherSheet.setContents(ss);
        // Item 0 reads stop_share while the client is sharing, which is the case where case 0
        // revokes the control permission.
        if (mHolder.isSharing(client.getId())) {
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_share), 0);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_share), 0);
        }
        if(client.getSoundState() == SoundStateEnum.OPENED){
            mChairOtherSheet.updateText(mContext.getString(R.string.stop_speak),1);
        }else {
            mChairOtherSheet.updateText(mContext.getString(R.string.allow_speak),1);
        }
        // Item 3 offers to close the live when this device is the one currently live.
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            mChairOtherSheet.updateText(mContext.getString(R.string.close_live),3);
        }else
            mChairOtherSheet.updateText(mContext.getString(R.string.select_video_to_live),3);
        if (vd.isDisable()){
            mChairOtherSheet.upDateText(UNABLE_COLOR,2);
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video),2);
            mChairOtherSheet.upDateText(UNABLE_COLOR,3);
            mChairOtherSheet.upDateText(UNABLE_COLOR,4);
        }else {
            mChairOtherSheet.upDateText(ABLE_COLOR,2);
            mChairOtherSheet.upDateText(ABLE_COLOR,3);
            mChairOtherSheet.upDateText(ABLE_COLOR,4);
            if (vd.isOpened()) {
                mChairOtherSheet.updateText(mContext.getString(R.string.close_video), 2);
            } else {
                mChairOtherSheet.updateText(mContext.getString(R.string.open_video), 2);
            }
        }
        // Whether the device is open decides the final label of item 2 and the colours of items 3
        // and 4: open gives close_video and the active colour, closed gives open_video and grey.
        if (vd.isOpened()) {
            mChairOtherSheet.updateText(mContext.getString(R.string.close_video), 2);
            mChairOtherSheet.upDateText(ABLE_COLOR,3);
            mChairOtherSheet.upDateText(ABLE_COLOR,4);
        } else {
            mChairOtherSheet.updateText(mContext.getString(R.string.open_video), 2);
            mChairOtherSheet.upDateText(UNABLE_COLOR,3);
            mChairOtherSheet.upDateText(UNABLE_COLOR,4);
        }

        // In BROADCAST mode item 4 is the broadcast toggle, labelled from the device's broadcast
        // flag.
        if(Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST){
            if(vd.isBroadCast()){
                mChairOtherSheet.updateText(mContext.getString(R.string.close_this_broadcast),4);
            }else
                mChairOtherSheet.updateText(mContext.getString(R.string.select_video_broadcast),4);
        }
        mChairOtherSheet.upDateText(ABLE_COLOR,4);
        mChairOtherSheet.isTitleShow(false).show();
    }


    /**
     * Three cases: this device is live, so the live is stopped; another device is live, so the tip
     * dialog is shown and nothing starts; otherwise the device must be open, and the live starts
     * at the resolution stored in preferences.
     */
    private void startOrCancelLive(VideoDevice vd) {
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            InstructManager.stopLiveVd();
        }else {
            if(Holder.getInstance().isCurrentLiving()){
                showLiveTipDialog();
                return ;
            }else {
                if(vd.isOpened()){
                    // The stored live-resolution setting is turned into a pair of ints by
                    // AppDataUtils, whose first and second values are passed to liveVd.
                    Pair<Integer, Integer> resolution =
                            AppDataUtils.getResolutionFromType(SPUtil.getLiveResolution(mContext.getApplicationContext()));
                    InstructManager.liveVd(mContext,vd.getClientId(),Holder.getInstance().getConf().getId(), vd.getId(),
                         resolution.first,resolution.second);
                }else {
                    T.showShort(mContext,mContext.getString(R.string.please_open_video));
                }
            }
        }
    }

    /**
     * Confirmation shown when another device is already live. The dialog is built once: its first
     * button only dismisses, the second dismisses and stops the current live. Stopping does not
     * start the newly chosen device, so it has to be chosen again.
     */
    private void showLiveTipDialog() {
        if(mTipsDialog == null){
            mTipsDialog = new NormalDialog(mContext);
            mTipsDialog.content(mContext.getString(R.string.is_stop_current_live)).style(1).titleTextSize(20)
                    .title(mContext.getString(R.string.tip)).widthScale(0.5f).heightScale(0.5f);
            mTipsDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mTipsDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mTipsDialog.dismiss();
                            InstructManager.stopLiveVd();
                        }
                    });
            mTipsDialog.titleTextColor(mContext.getResources().getColor(R.color.dialog_title_color));
            mTipsDialog.btnTextColor(mContext.getResources().getColor(R.color.dialog_left_btn_color),mContext.getResources().getColor(R.color.dialog_right_btn_color));
        }
        mTipsDialog.show();
    }

    /**
     * Toggles broadcast for an enabled device, and only in BROADCAST mode. Starting a broadcast
     * first opens a closed device. The local broadcast flag is set at once so the next sheet and
     * list row show the new state, then the list is told to refresh.
     */
    private void broadOrCancelVideo(VideoDevice vd) {
        if(vd == null){
            T.showShort(mContext,mContext.getString(R.string.app_unknown));
        }
        if(vd.isDisable()){
            T.showShort(mContext,mContext.getString(R.string.video_device_disable));
            return ;
        }
        if(Holder.getInstance().getConf().getConfDesc().getVideoMode() != VideoModeEnum.BROADCAST)return;

        if(vd.isBroadCast()){
            mVideoController.cancelCastVideo(vd.getClientId(),vd.getId());
            vd.setBroadCast(false);
        }else {
            if(!vd.isOpened()){
                mVideoController.manualOpenVd(vd.getClientId(),vd.getId());
            }
            mVideoController.broadCastVideo(vd.getClientId(),vd.getId());
            vd.setBroadCast(true);
        }
        mOperateListener.update(true);
    }

    /**
     * Sheet for the user's own device: mute toggle at 0, video on/off at 1, live at 2, and a
     * broadcast toggle at 3 that is added only when the user is chair in BROADCAST mode. The
     * handler is set once, so position 3 can be clicked only while that fourth item is present.
     */
    private void showSelfSheet() {

        String[] ss =        {
                mContext.getString(R.string.keep_slience),
                mContext.getString(R.string.open_video),
                mContext.getString(R.string.select_video_live)
        };
        if (mSelfVdSheet == null) {
            mSelfVdSheet = new SheetDialog(mContext, ss, null);
            mSelfVdSheet.widthScale(0.5f);
            mSelfVdSheet.heightScale(0);
            mSelfVdSheet.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelfVdSheet.dismiss();
                    switch (position) {
                        case 0:
                            // Mute toggle: an OPENED client is muted, releases speak permission
                            // and becomes NORMAL; any other state unmutes, applies for speak
                            // permission and becomes OPENED. The local state changes at once and
                            // update(false) refreshes the list.
                            if(client.getSoundState()==SoundStateEnum.OPENED){
                                client.setMute(true);
                                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.NORMAL);
                            }else {
                                client.setMute(false);
                                InstructManager.applyPermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                                client.setSoundState(SoundStateEnum.OPENED);
                            }
                            mOperateListener.update(false);
                            break;
                        case 1:
                            // A non-chair cannot switch their own video in BROADCAST or SYNC mode,
                            // and vdIsRemoteControl shows why; for a chair the short-circuit skips
                            // that call, so no toast appears.
                            if(!mHolder.selfIsChair() && vdIsRemoteControl()){
                                return;
                            }
                            openOrCloseVd();
                            break;
                        case 2:
                            // Item 2 is greyed for non-chairs below; a click from them only shows
                            // a toast.
                            if(!mHolder.selfIsChair()){
                                T.showShort(mContext,R.string.only_presenter_can_live_video);
                                return ;
                            }
                            startOrCancelLive(vd);
                            break;
                        case 3:
                            broadOrCancelVideo(vd);
                            break;
                        default:
                    }
                }
            });
        }

        if( Holder.getInstance().selfIsChair() && Holder.getInstance().getConf().getConfDesc().
                getVideoMode()== VideoModeEnum.BROADCAST){
            ss = new String[]{
                    mContext.getString(R.string.keep_slience),
                    mContext.getString(R.string.open_video),
                    mContext.getString(R.string.select_video_live),
                    mContext.getString(R.string.select_video_broadcast)
            };
        }
        mSelfVdSheet.setContents(ss);
        // Item 0 reads relieve_slience while the sound state is NORMAL, the state the toggle
        // leaves after muting.
        if(client.getSoundState()== SoundStateEnum.NORMAL){
            mSelfVdSheet.updateText(mContext.getString(R.string.relieve_slience),0);
        }else {
            mSelfVdSheet.updateText(mContext.getString(R.string.keep_slience),0);
        }
        if(vd.isOpened()) {
            mSelfVdSheet.updateText(mContext.getString(R.string.close_video), 1);
        }else {
            mSelfVdSheet.updateText(mContext.getString(R.string.open_video), 1);
        }
        if(Holder.getInstance().selfIsChair() && Holder.getInstance().getConf().getConfDesc().getVideoMode() == VideoModeEnum.BROADCAST){
            if(vd.isBroadCast()){
                mSelfVdSheet.updateText(mContext.getString(R.string.close_this_broadcast),3);
            }else
                mSelfVdSheet.updateText(mContext.getString(R.string.select_video_broadcast),3);
        }

        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            mSelfVdSheet.updateText(mContext.getString(R.string.close_live),2);
        }else {
            mSelfVdSheet.updateText(mContext.getString(R.string.select_video_live),2);
        }
        // Live is a chair-only action, so its item is shown in the active colour only for the
        // chair.
        if(mHolder.selfIsChair()){
            mSelfVdSheet.upDateText(ABLE_COLOR,2);
        }else {
            mSelfVdSheet.upDateText(UNABLE_COLOR,2);
        }

        mSelfVdSheet.isTitleShow(false).show();
    }

    /**
     * Toggles the device in the vd field through the controller. Closing a broadcast device
     * cancels the broadcast and clears its flag first, so the flag does not stay true on a device
     * closed here; opening never starts a broadcast. Both paths end with update(true).
     */
    private void openOrCloseVd() {
        if (mVideoController == null)return;
        if(vd.isDisable()){
            T.showShort(mContext,mContext.getString(R.string.user_camera_disable));
            return ;
        }
        if (vd.isOpened()) {
            if(vd.isBroadCast()){
                mVideoController.cancelCastVideo(vd.getClientId(),vd.getId());
                vd.setBroadCast(false);
            }
            mVideoController.manualCloseVd(vd.getClientId(), vd.getId());
        } else {
            mVideoController.manualOpenVd(vd.getClientId(), vd.getId());
        }
        mOperateListener.update(true);
    }

    /**
     * Returns true, with a matching toast, when the conference video mode is BROADCAST or SYNC;
     * every other mode returns false with no toast. The toast thus appears only in the cases where
     * callers refuse the action.
     */
    private boolean vdIsRemoteControl() {
        VideoModeEnum videoMode = mHolder.getConf().getConfDesc().getVideoMode();
        switch (videoMode) {
            case BROADCAST:
                T.showShort(mContext, mContext.getString(R.string.broadCast_operator_vd_tips));
                return true;
            case SYNC:
                T.showShort(mContext, mContext.getString(R.string.sync_operator_video_tips));
                return true;
        }
        return false;
    }

    /**
     * Callback to the list owner: update(true) follows video open, close and broadcast changes,
     * update(false) follows the mute toggle.
     */
    interface OperateListener {
        void update(boolean is);
    }
}
