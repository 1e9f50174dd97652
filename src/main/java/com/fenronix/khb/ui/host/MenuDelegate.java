/*
 * Binds the meeting toolbar's buttons and its language, camera, speaker and recording controls to
 * one click handler, and keeps the local toggle state those controls show. The constructor finds
 * every view in the supplied menu view, sets starting labels and icons, and registers this object
 * as the listener. Each click is then dispatched by view id, mostly to the KhbMenuController,
 * while the speaker toggle calls AudioRequest directly. Outside code feeds confirmed state back
 * through setVideoEnableBtn, setFrontCamera, setShareBtn, updateMicroPhoneBtn, and the public
 * recordState with updateMeetRecordUI.
 */
package com.fenronix.khb.ui.host;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.jni.AudioRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.widget.TabBottom;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.TextUtils;

/**
 * Routes every menu click to the controller by view id. The camera, speaker, multi-language and
 * recording toggles are flipped here locally, not by the controller; the camera flags also follow
 * setVideoEnableBtn and setFrontCamera. Microphone and video labels change only through the update
 * methods below.
 */
public class MenuDelegate implements View.OnClickListener {

    public ImageView mIv_language_switch;
    public TextView mTv_original_language;
    public TextView mTv_translate_language;
    private KhbMenuController mControler;

    private TextView mEndBtn;
    private TabBottom mSpeakBtn;
    private TabBottom mVideoEnableBtn;

    private TabBottom mShareBtn;
    private TabBottom mUserBtn;
    private TabBottom mSettingBtn;
    private TabBottom mMoreBtn;
    public TextView mTv_language_set;
    public TextView mTv_language_start;
    private View mViewStyle;
    /**
     * Last microphone state reported by updateMicroPhoneBtn; starts true to match the muted icon
     * and apply-speak label set in initView.
     */
    private boolean mute = true;
    /**
     * Public so other code can read or set it; writing it directly does not change the start/stop
     * label, which only the click branch updates.
     */
    public boolean isMultiMeetingOn = false;

    private View mMenuView;

    private TextView mTitleView;

    private ImageView mSwitchCamera;
    private ImageView mLouderSpeakImg;
    private TextView mLouderSpeakTv;

    public LinearLayout mLl_meeting_record;
    private TextView mTv_meet_record_state;
    private ImageView mIv_meet_record_state;
    // 1001 未录制, 1002 录制中, 1003 暂停
    public int recordState = AppDataUtils.RECORD_NORMAL;

    private SharePresenter mSharePresenter;
    /**
     * Starts true to match the enable_camera icon and disable_video text set in initView; flipped
     * by clicks and overwritten by setVideoEnableBtn.
     */
    private boolean isCameraEnable = true;
    private boolean isFront = true;
    /**
     * True while the speaker is unmuted; the speaker label text is only set on a click, so its
     * first label comes from the layout.
     */
    private boolean isLouder = true;
    public LinearLayout mRl_language_layout;

    /**
     * menuView must contain every id looked up in initView, since each found view is used at once
     * and a missing one throws a NullPointerException. initView runs before initEvent, which needs
     * mEndBtn already found.
     */
    public MenuDelegate(KhbMenuController controller, View menuView) {
        this.mMenuView = menuView;
        this.mControler = controller;
        initView();
        initEvent();
    }

    /**
     * Must be called before the share button is clicked, because onClick reads the button type
     * from this presenter without a null check.
     */
    public void setSharePresenter(SharePresenter sharePresenter) {
        this.mSharePresenter = sharePresenter;
    }

    /**
     * Finds each control, gives the TabBottom buttons their starting icon and text, and registers
     * this object as their listener.
     */
    private void initView() {
        mEndBtn = mMenuView.findViewById(R.id.id_end);
        mMoreBtn = mMenuView.findViewById(R.id.id_more);
        mMoreBtn.setImageRes(R.mipmap.icon_more);
        mMoreBtn.setText(mMoreBtn.getContext().getString(R.string.setting));
        mMoreBtn.setOnClickListener(this);

        mUserBtn = mMenuView.findViewById(R.id.id_client_list);
        mUserBtn.setImageRes(R.mipmap.icon_client_list);
        mUserBtn.setText(mUserBtn.getContext().getString(R.string.user));
        mUserBtn.setOnClickListener(this);

        mShareBtn = mMenuView.findViewById(R.id.id_share_btn);
        mShareBtn.setOnClickListener(this);

        mSettingBtn = mMenuView.findViewById(R.id.id_setting);
        mSettingBtn.setImageRes(R.mipmap.ic_setting);
        mSettingBtn.setText("设置");
        mSettingBtn.setMarginMid(10);
        mSettingBtn.setMarginTop(15);
        mSettingBtn.setOnClickListener(this);

        mSpeakBtn = mMenuView.findViewById(R.id.id_speak_btn);
        mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
        mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
        mSpeakBtn.setOnClickListener(this);

        mTitleView = mMenuView.findViewById(R.id.id_title);

        mViewStyle = mMenuView.findViewById(R.id.iv_view_style);
        mViewStyle.setOnClickListener(this);
        mLouderSpeakTv = mMenuView.findViewById(R.id.id_louder_switch_text);
        mLouderSpeakImg = mMenuView.findViewById(R.id.id_louder_switch);
        mLouderSpeakImg.setOnClickListener(this);
        mLouderSpeakTv.setOnClickListener(this);
        // Only the click listener is needed for this button, so it stays a local variable rather
        // than a field.
        TabBottom ibMltilLanguageDialog = mMenuView.findViewById(R.id.ib_multi_language_dialog);
        ibMltilLanguageDialog.setOnClickListener(this);
        mSwitchCamera = mMenuView.findViewById(R.id.id_switch_camera);
        mSwitchCamera.setOnClickListener(this);

        mVideoEnableBtn = mMenuView.findViewById(R.id.id_enable_camera);
        mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
        mVideoEnableBtn.setOnClickListener(this);

        mRl_language_layout = mMenuView.findViewById(R.id.rl_language_layout);
        mTv_language_set = mMenuView.findViewById(R.id.tv_language_set);
        mTv_original_language = mMenuView.findViewById(R.id.tv_original_language);
        mIv_language_switch = mMenuView.findViewById(R.id.iv_language_switch);
        mTv_translate_language = mMenuView.findViewById(R.id.tv_translate_language);
        mTv_language_start = mMenuView.findViewById(R.id.tv_language_start);

        mTv_language_set.setOnClickListener(this);
        mTv_original_language.setOnClickListener(this);
        mIv_language_switch.setOnClickListener(this);
        mTv_translate_language.setOnClickListener(this);
        mTv_language_start.setOnClickListener(this);

        // 会议录制
        mLl_meeting_record = mMenuView.findViewById(R.id.ll_meeting_record);
        mTv_meet_record_state = mMenuView.findViewById(R.id.tv_meet_record_state);
        mIv_meet_record_state = mMenuView.findViewById(R.id.iv_meet_record_state);
        mIv_meet_record_state.setOnClickListener(this);
        // Runs last because it reads the three record views found just above; with the initial
        // RECORD_NORMAL state it hides the record bar.
        updateMeetRecordUI();
    }

    private void initEvent() {
        mEndBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The if/else chain compares the id against each handled view in turn; a click from any
        // other view does nothing.
        int id = v.getId();
        if (id == R.id.id_end) {// 退出会议
            mControler.showExitConfirm();

        } else if (id == R.id.id_client_list) {// 人员列表
            mControler.openUserLayout();

        } else if (id == R.id.id_more) {// 更多
            mControler.showMoreLayout();

        } else if (id == R.id.id_share_btn) {// 共享
            // Passes the presenter's current button type so the controller acts on what the share
            // button currently stands for.
            mControler.ShareMenuClick(mSharePresenter.getShareBtnType());
        } else if (id == R.id.id_setting) {// 设置
            mControler.openSettingPanel();

        } else if (id == R.id.id_switch_camera) {// 前后摄像头
            // Flips first, so the controller gets the new side: from front (true) a click sends
            // false. setFrontCamera resets the flag when the camera is switched elsewhere.
            isFront = !isFront;
            mControler.switchCamera(isFront);
        } else if (id == R.id.id_enable_camera) {// disable camera
            // Flips the flag, then passes its negation, so the argument is true when the camera is
            // now off: from true the flag becomes false and true is sent. The button's text and
            // icon are not changed here; setVideoEnableBtn does that.
            isCameraEnable = !isCameraEnable;
            mControler.changeCameraEnable(!isCameraEnable);
        } else if (id == R.id.id_speak_btn) {// 是否允许讲话
            // Sends the opposite of the last reported state without changing mute, so two clicks
            // before updateMicroPhoneBtn runs send the same request twice.
            mControler.setMuteMicrophone(!mute);
        } else if ((id == R.id.id_louder_switch_text) || (id == R.id.id_louder_switch)) {// 扬声器
            // With the speaker on (isLouder true) a click mutes it for the current conference and
            // own user id and labels it off; otherwise it unmutes and labels it on.
            if (isLouder) {
                AudioRequest.getInstance().MuteSpeaker(Holder.getInstance().getConf().getId(), Holder.getInstance().getSelf().getId(), true);
                mLouderSpeakTv.setText(mLouderSpeakTv.getContext().getString(R.string.off));
            } else {
                AudioRequest.getInstance().MuteSpeaker(Holder.getInstance().getConf().getId(), Holder.getInstance().getSelf().getId(), false);
                mLouderSpeakTv.setText(mLouderSpeakTv.getContext().getString(R.string.on));
            }
            // Flipped after the call so the next click takes the other branch.
            isLouder = !isLouder;
        } else if (id == R.id.ib_multi_language_dialog) {
            mControler.showMultiLanguageDialog();

        } else if (id == R.id.tv_language_set) {

            mControler.showLanguageSetDialog();

        } else if (id == R.id.tv_original_language) {

            mControler.showOriginalLanguageSelect(mTv_original_language, true);

        } else if (id == R.id.iv_language_switch) {

            mControler.switchLanguage();

        } else if (id == R.id.tv_translate_language) {

            mControler.showTranslateLanguageSelect(mTv_translate_language, false);

        } else if (id == R.id.tv_language_start) {

            // Each click flips the flag, tells the controller the new state, and relabels the
            // button with the action the next click will take: stop_ while on, start_ while off.
            if (isMultiMeetingOn) {
                isMultiMeetingOn = false;
                mControler.startOrStopMultiMeeting(false);
                mTv_language_start.setText(mTv_language_start.getContext().getString(R.string.start_));
            } else {
                isMultiMeetingOn = true;
                mControler.startOrStopMultiMeeting(true);
                mTv_language_start.setText(mTv_language_start.getContext().getString(R.string.stop_));
            }

        } else if (id == R.id.iv_meet_record_state) {
            // Only START and PAUSE alternate here; in RECORD_NORMAL the state stays as it is and
            // the bar holding this icon is hidden, yet the refresh and controller call below still
            // run.
            if (recordState == AppDataUtils.RECORD_START) {//暂停
                recordState = AppDataUtils.RECORD_PAUSE;
            } else if (recordState == AppDataUtils.RECORD_PAUSE) {//录制
                recordState = AppDataUtils.RECORD_START;
            }
            // Refreshes the bar before notifying the controller, which receives the new state
            // code.
            updateMeetRecordUI();
            mControler.meetRecordStateChange(recordState);// 录制状态改变

        } else if (id == R.id.iv_view_style) {
            mControler.selectViewStyle();
        }


    }

    /**
     * enable/disable video button
     *
     * @param isDisable true if video is currently disabled
     */
    public void setVideoEnableBtn(boolean isDisable) {
        isCameraEnable = !isDisable; // the settings panel turns the camera off and on too
        if (isDisable) {
            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.enable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.no_enable_camera);
        } else {
            mVideoEnableBtn.setText(mVideoEnableBtn.getContext().getString(R.string.disable_video));
            mVideoEnableBtn.setImageRes(R.mipmap.enable_camera);
        }
    }

    /**
     * The camera in use after a switch, from this bar or the settings panel.
     */
    public void setFrontCamera(boolean front) {
        // Keeps the next switch-camera click in step, since that click flips this flag and sends
        // the result.
        isFront = front;
    }

    public void setShareBtn(SharePresenter.ShareBtnType type) {
        // Resets the label first so only APPLY_RED ends with a different text; every other type
        // keeps the share label. A null type throws a NullPointerException at the switch.
        mShareBtn.setText(mShareBtn.getContext().getString(R.string.share)); // 默认值
        switch (type) {
            case NORMAL_GREEN:  // 普通共享 - 绿色
                mShareBtn.setImageRes(R.mipmap.share_normal);
                break;
            case SHARING_GREEN: // 自由申请 - 绿色
                mShareBtn.setImageRes(R.mipmap.shareing_free_apply);
                break;
            case CLOSE_RED:     // 结束共享 - 红色
                mShareBtn.setImageRes(R.mipmap.share_close);
                KhbLog.e("close");
                break;
            case APPLY_RED: // 申请共享 - 红色
                mShareBtn.setImageRes(R.mipmap.share_apply);
                mShareBtn.setText(mShareBtn.getContext().getString(R.string.apply_share));
                break;
            case APPLY_BLUE:    // 申请等待 - 蓝色
                mShareBtn.setImageRes(R.mipmap.share_applying);

                break;
        }
    }


    /**
     * 更新麦克风按钮
     *
     * @param _mute 是否禁麦 true-禁麦 false-开麦
     */
    public void updateMicroPhoneBtn(boolean _mute) {
        // Stored so the next speak-button click requests the opposite state.
        mute = _mute;
        if (mute) {
            mSpeakBtn.setImageRes(R.mipmap.conf_can_no_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.apply_speak));
        } else {
            mSpeakBtn.setImageRes(R.mipmap.conf_can_speak);
            mSpeakBtn.setText(mSpeakBtn.getContext().getString(R.string.disable_speak));
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(long title) {
        // Turns the number into its decimal text, e.g. 123456 becomes "123456", then passes it
        // through TextUtils.addFlag before display.
        String safety = (title + "");
        safety = TextUtils.addFlag(safety);
        mTitleView.setText(safety);
    }

    public void updateMeetRecordUI() {
        // START shows a pause icon and PAUSE a start icon, so the icon shows the action the next
        // click performs in onClick. Values other than the three record codes leave the views as
        // they are.
        switch (recordState) {
            case AppDataUtils.RECORD_NORMAL: //未录制
                mLl_meeting_record.setVisibility(View.GONE);
                break;
            case AppDataUtils.RECORD_START: //录制中
                mLl_meeting_record.setVisibility(View.VISIBLE);
                mTv_meet_record_state.setText(mTv_meet_record_state.getContext().getString(R.string.record_state_on));
                mIv_meet_record_state.setImageResource(R.drawable.icon_pause_record_white);
                break;
            case AppDataUtils.RECORD_PAUSE: //暂停
                mLl_meeting_record.setVisibility(View.VISIBLE);
                mTv_meet_record_state.setText(mTv_meet_record_state.getContext().getString(R.string.record_state_pause));
                mIv_meet_record_state.setImageResource(R.drawable.icon_start_record_white);
                break;
        }
    }

}
