/*
 * Bottom dialog of conference settings that shows one of two panels, depending on whether this
 * client is the chair. The chair panel edits the video mode, the conference lock, the speak lock
 * and graph sync; the other panel only displays the current video mode. Changes go out as
 * InstructManager calls, while the displayed state is read from Holder's conference description on
 * show and again when role-change messages arrive through EventBus. Live type and live resolution
 * choices are only stored with SPUtil. Option pickers are built lazily on first use and then
 * reused.
 */
package com.fenronix.khb.ui.host.more;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.ConditionManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.host.sip.SipActivity;
import com.fenronix.khb.ui.widget.SwitchView;
import com.fenronix.khb.ui.widget.dialog.PwdDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreLayout extends BottomBaseDialog<MoreLayout> implements View.OnClickListener,
        SwitchView.OnStateChangedListener {
    private View mMasterLayout;
    private View mOrdinaryLayout;
    /**
     * Video mode label in the non-chair panel; mVideoModeMTv below is its counterpart in the chair
     * panel.
     */
    private TextView mVideoModeShow;
    private LinearLayout mVideoModeMLy;
    private TextView mVideoModeMTv;
    private TextView mGraphModeTv;
    private TextView mRateModeTv;
    private TextView mVideoRateTv;
    private LinearLayout mGraphModeLy;
    private LinearLayout mManualRateLy;
    private SwitchView mConfLockSwbBtn;
    private SwitchView mSpeakLockBtn;
    private FrameLayout mConfLockLy;
    private FrameLayout mSpeakLockLy;
    private FrameLayout mGraphSyncLy;
    private SwitchView mGraphSyncSwbBtn;
    private LinearLayout mCallSip;
    private Holder mHolder;
    private PwdDialog mPwdDialog;
    private SheetDialog mVideoModeDialog;
    private SheetDialog mGraphModeDialog;
    private SheetDialog mRateDialog;
    private View mLLSettingLiveType;
    private LinearLayout mStartTC;

    private TextView mId_start_tc_show;

    private TextView mTVSettingLiveTypeText;
    private View mLLSettingLiveResolution;
    private TextView mTVSettingLiveResolutionText;



    public MoreLayout(Context context) {
        super(context);
    }

    /**
     * Builds the content and wires listeners, and reads only the stored live settings; the
     * conference-dependent panels and labels are filled later by onChairUpdate, which runs from
     * show.
     */
    @Override
    public View onCreateView() {
        mHolder = Holder.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_more_khb, null);

        // The base dialog takes half the screen width and 90 percent of its height.
        widthScale(0.5f);
        heightScale(0.9f);

        mMasterLayout = view.findViewById(R.id.master_ly);
        mOrdinaryLayout = view.findViewById(R.id.id_ordinary_ly);

        FrameLayout applyLayout = view.findViewById(R.id.apply_master_ly);
        applyLayout.setOnClickListener(this);
        mVideoModeShow = view.findViewById(R.id.id_video_mode_show);
        mGraphModeTv = view.findViewById(R.id.id_graph_mode);
        mGraphModeLy = view.findViewById(R.id.id_graph_mode_ly);
        mManualRateLy = view.findViewById(R.id.id_manual_rate_ly);
        mManualRateLy.setOnClickListener(this);
        mVideoRateTv = view.findViewById(R.id.id_tv_rate);
        mRateModeTv = view.findViewById(R.id.id_rate_mode);
        // Each switch has both a toggle listener and a surrounding row with a click listener. Both
        // paths end in the same setter, and the row passes the negation of the switch's current
        // state.
        mConfLockSwbBtn = view.findViewById(R.id.id_lock);
        mConfLockSwbBtn.setOnStateChangedListener(this);
        mConfLockLy = view.findViewById(R.id.id_lock_ly);
        mConfLockLy.setOnClickListener(this);
        mSpeakLockLy = view.findViewById(R.id.id_speak_lock_ly);
        mSpeakLockLy.setOnClickListener(this);
        mSpeakLockBtn = view.findViewById(R.id.id_speak_lock);
        mSpeakLockBtn.setOnStateChangedListener(this);
        mGraphSyncLy = view.findViewById(R.id.id_graph_sync_ly);
        mGraphSyncLy.setOnClickListener(this);
        mGraphSyncSwbBtn = view.findViewById(R.id.id_graph_sync_swb);
        mGraphSyncSwbBtn.setOnStateChangedListener(this);
        mVideoModeMTv = view.findViewById(R.id.video_mode_m_tv);
        mVideoModeMLy = view.findViewById(R.id.video_mode_m_ly);
        mVideoModeMLy.setOnClickListener(this);
        View close = view.findViewById(R.id.id_close);
        close.setOnClickListener(this);


        mLLSettingLiveType = view.findViewById(R.id.ll_setting_live_type);

        mTVSettingLiveTypeText = view.findViewById(R.id.tv_setting_type_text);

        mLLSettingLiveResolution = view.findViewById(R.id.ll_setting_live_resolution);

        mTVSettingLiveResolutionText = view.findViewById(R.id.tv_setting_live_resolution_text);

        mLLSettingLiveType.setOnClickListener(this);
        mLLSettingLiveResolution.setOnClickListener(this);

        // Stored values are read through the application context. Live type is stored one-based
        // and resolution zero-based, matching the offsets the two pickers use when saving.
        int liveType = SPUtil.getLiveType(getContext().getApplicationContext());
        int liveResolution = SPUtil.getLiveResolution(getContext().getApplicationContext());


        mTVSettingLiveTypeText.setText("" + AppDataUtils.getLiveTypeTextFromType(liveType));
        mTVSettingLiveResolutionText.setText("" + AppDataUtils.getResolutionTextFromType(liveResolution));

        mCallSip = view.findViewById(R.id.id_call_sip);
        mCallSip.setOnClickListener(this);

        // Returning true consumes every touch on the content view, so touches there travel no
        // further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        //switch to TC


        mStartTC = view.findViewById(R.id.id_start_tc_ly);
        mId_start_tc_show = view.findViewById(R.id.id_start_tc_show);
        // The multi-meeting row is made visible and clickable only when SWITCH_TRANSLATE is set;
        // otherwise it keeps the visibility given by the layout.
        if(AppDataUtils.SWITCH_TRANSLATE){
            mStartTC.setVisibility(View.VISIBLE);
            mStartTC.setOnClickListener(this);
        }

        return view;
    }

    /**
     * Builds the password dialog once and reuses it; a confirmed password is sent as a chair
     * request through InstructManager.
     */
    private void showPwdDialog() {
        if (mPwdDialog == null) {
            mPwdDialog = new PwdDialog(getContext());
            mPwdDialog.setListner(new PwdDialog.onPassWordConfirm() {

                @Override
                public void onConfirm(String pwd) {
                    //do apply master
                    InstructManager.applyChair(pwd);
                }
            });
        }
        // This dialog closes before the password dialog opens, and that close also unregisters it
        // from EventBus.
        dismiss();
        mPwdDialog.show();
    }

    @Override
    public void setUiBeforeShow() {

    }

    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
        // Registering before onChairUpdate means role messages posted after show are received;
        // onChairUpdate then draws the state current at show time.
        onChairUpdate();
    }

    /**
     * Picks the panel from Holder's chair flag and fills the video mode label of the visible
     * panel; only the chair path syncs the switches with the conference description.
     */
    private void onChairUpdate() {
        updateGraphView();

        if (mHolder.selfIsChair()) {
            mMasterLayout.setVisibility(View.VISIBLE);
            mOrdinaryLayout.setVisibility(View.GONE);
            updateVideoModeView(mVideoModeMTv);
            updateConfSetting();
        } else {
            updateVideoModeView(mVideoModeShow);
            mOrdinaryLayout.setVisibility(View.VISIBLE);
            mMasterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * init conf 's setting
     */
    private void updateConfSetting() {

        ConfDesc confDesc = mHolder.getConf().getConfDesc();
        // The three switches mirror the conference description, so they match Holder's state each
        // time the chair panel is shown.
        mConfLockSwbBtn.setOpened(confDesc.isLockConf());
        mSpeakLockBtn.setOpened(confDesc.isLockSpeak());
        mGraphSyncSwbBtn.setOpened(confDesc.isSyncGraph());
    }

    /**
     * With graph sync off the label reads free mode. With sync on, it names the sharer while
     * someone is sharing, and the presenter otherwise.
     */
    private void updateGraphView() {
        if (mHolder.getConf().getConfDesc().isSyncGraph()) {
            if (mHolder.isSharing()) {
                mGraphModeTv.setText(getContext().getString(R.string.share_man_sync));
            } else {
                mGraphModeTv.setText(getContext().getString(R.string.presenter_sync));
            }
        } else {
            mGraphModeTv.setText(getContext().getString(R.string.free_mode));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalMsg(NormalMsg msg) {
        switch (msg.getMsgType()) {
            // Types 8193 and 16385 show a toast for gaining or losing the presenter role and
            // rebuild both panels; 12290 only refreshes the non-chair label.
            case 8193:
                T.showShort(getContext(), getContext().getString(R.string.you_become_presenter));
                onChairUpdate();
                break;

            case 16385:
                T.showShort(getContext(), getContext().getString(R.string.you_lose_presenter));
                onChairUpdate();
                break;

            case 12290:
                updateVideoModeView(mVideoModeShow);
                break;

        }
    }

    private void updateVideoModeView(TextView tv) {
        // A mode outside these three cases leaves the text unchanged; SYNC uses the same
        // sharer-or-presenter choice as updateGraphView.
        VideoModeEnum mode = mHolder.getConf().getConfDesc().getVideoMode();
        switch (mode) {
            case BROADCAST:
                tv.setText(R.string.accept_presenter_broadcast);
                break;
            case FREE:
                tv.setText(getContext().getString(R.string.free_see));
                break;
            case SYNC:
                if (mHolder.isSharing()) {
                    tv.setText(getContext().getString(R.string.share_man_sync));
                } else {
                    tv.setText(getContext().getString(R.string.presenter_sync));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.apply_master_ly) {
            applyMaster();
        } else if (id == R.id.id_lock_ly) {
            // A row click flips the switch: for example, an open lock switch leads to
            // lockConf(false).
            setLockConf(mConfLockSwbBtn, !mConfLockSwbBtn.isOpened());
        } else if (id == R.id.id_speak_lock_ly) {
            setSpeakLock(mSpeakLockBtn, !mSpeakLockBtn.isOpened());
        } else if (id == R.id.id_graph_sync_ly) {
            setGraphSync(mGraphSyncSwbBtn, !mGraphSyncSwbBtn.isOpened());
        } else if (id == R.id.id_close) {
            dismiss();
        } else if (id == R.id.id_manual_rate_ly) {
            selectRate();
        } else if (id == R.id.video_mode_m_ly) {
            selectVideoMode();
        } else if (id == R.id.id_call_sip) {//打开sip界面
            openSipActivity();
        } else if (id == R.id.ll_setting_live_type) {//选择直播类型
            showLiveTypeDialog();
        } else if (id == R.id.ll_setting_live_resolution) {//选择直播分辨率
            showLiveResolutionDialog();
        } else if (id == R.id.id_start_tc_ly) {
            startMultiMeeting();
        }
    }

    /**
     * Set by the owner of this dialog; startMultiMeeting calls it directly.
     */
    private OnStartMultiMeetingClickListener listener;

    public void setOnStartMultiMeetingClickListener(OnStartMultiMeetingClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the multi-meeting dialog over to the listener, then closes this dialog.
     */
    private void startMultiMeeting() {
        listener.showMultiMeetingDialog();
        dismiss();
    }

    public interface OnStartMultiMeetingClickListener {
        void showMultiMeetingDialog();
    }

    /**
     * The list position is saved directly as the resolution value, so the order of the text array
     * must match the values read back in onCreateView.
     */
    private void showLiveResolutionDialog() {
        if (mLiveResolutionDialog == null) {
            String[] rateStr = AppDataUtils.getResolutionTextFromTypeArray();
            mLiveResolutionDialog = new SheetDialog(context, rateStr, null);
            mLiveResolutionDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mTVSettingLiveResolutionText.setText(rateStr[position]);
                    SPUtil.setLiveResolution(getContext().getApplicationContext(), position);

                    mLiveResolutionDialog.dismiss();
                }

            });
            mLiveResolutionDialog.title(getContext().getString(R.string.live_resolution));
        }
        // The picker is wider in portrait, at 0.85 of the width against 0.5 in landscape; each
        // picker in this class uses the same rule.
        float dialogScale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            dialogScale = 0.85f;
        } else {
            dialogScale = 0.5f;
        }
        mLiveResolutionDialog.isTitleShow(true).widthScale(dialogScale).show();
    }

    /**
     * Pickers are built on first use and kept, so their handlers keep writing to the same text
     * views.
     */
    private SheetDialog mLiveTypeDialog;
    private SheetDialog mLiveResolutionDialog;


    private void showLiveTypeDialog() {
        if (mLiveTypeDialog == null) {
            String[] rateStr = AppDataUtils.getLiveTypeTextFromTypeArray();
            mLiveTypeDialog = new SheetDialog(context, rateStr, null);
            mLiveTypeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mTVSettingLiveTypeText.setText(rateStr[position]);
                    // Live type is saved as position + 1, so the first entry stores 1.
                    SPUtil.setLiveType(getContext().getApplicationContext(), position + 1);

                    mLiveTypeDialog.dismiss();
                }

            });
            mLiveTypeDialog.title(getContext().getString(R.string.video_live_mode));
        }
        float dialogScale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            dialogScale = 0.85f;
        } else {
            dialogScale = 0.5f;
        }
        mLiveTypeDialog.isTitleShow(true).widthScale(dialogScale).show();
    }

    private void applyMaster() {
        showPwdDialog();
    }

    @Override
    public void onToggle(SwitchView v, boolean isOpened) {
        int id = v.getId();
        if (id == R.id.id_lock) {
            setLockConf(v, isOpened);
        } else if (id == R.id.id_speak_lock) {
            setSpeakLock(v, isOpened);
        } else if (id == R.id.id_graph_sync_swb) {
            setGraphSync(v, isOpened);
        }
    }

    /**
     * Each setter first sets the switch display and then sends the matching instruction.
     */
    private void setLockConf(SwitchView v, boolean isOpen) {
        v.setOpened(isOpen);
        InstructManager.lockConf(isOpen);
    }

    /**
     * Same pattern as the setters around it, applied to the share lock.
     */
    private void setLockShare(SwitchView v, boolean isOpen) {
        v.setOpened(isOpen);
        InstructManager.shareLock(isOpen);
    }

    private void setSpeakLock(SwitchView v, boolean isOpen) {
        v.setOpened(isOpen);
        InstructManager.speakLock(isOpen);
    }

    private void setGraphSync(SwitchView v, boolean isOpen) {
        // Graph sync changes need ConditionManager's permission. When it is refused, a toast is
        // shown and the switch is left unchanged.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(getContext(), getContext().getString(R.string.following_share_man));
            return;
        }
        v.setOpened(isOpen);
        InstructManager.graphSync(isOpen);
    }

    private void openSipActivity() {
        Intent intent = new Intent(context, SipActivity.class);
        //传递主持人的state
        Bundle bundle = new Bundle();
        // The SIP screen receives the chair flag as a Bundle extra under the key self_is_chair.
        bundle.putBoolean("self_is_chair", mHolder.selfIsChair());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * select mode video mode
     */
    private void selectVideoMode() {
        // Video mode changes are guarded by the same permission check as graph sync.
        if (!ConditionManager.canCompereWield()) {
            T.showShort(getContext(), getContext().getString(R.string.following_share_man));
            return;
        }

        if (mVideoModeDialog == null) {
            final String[] rateStr = new String[]{
                    getContext().getString(R.string.presenter_sync),
                    getContext().getString(R.string.accept_presenter_broadcast),
                    getContext().getString(R.string.free_see)};
            mVideoModeDialog = new SheetDialog(context, rateStr, null);
            mVideoModeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mVideoModeDialog.dismiss();
                    mVideoModeMTv.setText(rateStr[position]);
                    VideoModeEnum mode;
                    // Positions follow the order of rateStr: 0 is SYNC, 1 is BROADCAST and 2 is
                    // FREE, and any other position falls back to FREE.
                    switch (position) {
                        case 0:
                            mode = VideoModeEnum.SYNC;
                            break;
                        case 1:
                            mode = VideoModeEnum.BROADCAST;
                            break;
                        case 2:
                            mode = VideoModeEnum.FREE;
                            break;
                        default:
                            mode = VideoModeEnum.FREE;
                            break;
                    }
                    // The mode is combined with Holder's modify signal and sent as a conference
                    // description change; the label was already set locally above.
                    InstructManager.sendConfDescModify(InstructManager.modifyVideoMode(mode,
                            Holder.getInstance().getModifyConfDescSignal()));

                }

            });
        }

        float dialogScale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            dialogScale = 0.85f;
        } else {
            dialogScale = 0.5f;
        }
        mVideoModeDialog.isTitleShow(false).widthScale(dialogScale).show();
    }


    private void selectRate() {
        if (mRateDialog == null) {
            final String[] rateStr = new String[]{
                    getContext().getString(R.string.auto)
                    , "90P"
                    , "180P"
                    , "360P"
                    , "540P"
                    , "720P"};
            mRateDialog = new SheetDialog(context, rateStr, null);
            mRateDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 turns on auto resolution and shows the auto text followed by "
                    // :180P"; the other positions turn it off and show their own text.
                    if (position == 0) {
                        Holder.getInstance().getConf().setAutoResolution(true);
                        mVideoRateTv.setText(rateStr[position] + " :" + "180P");
                    } else {
                        Holder.getInstance().getConf().setAutoResolution(false);
                        mVideoRateTv.setText(rateStr[position]);
                    }
                    mRateDialog.dismiss();
                    // Positions 0 and 1 both send 0, so auto and 90P share one encode value;
                    // positions 2 to 5 send their own index, for example 360P sends 3.
                    InstructManager.setEncodeResolution(position == 0 || position == 1 ? 0 : position);
                }
            });

            mRateDialog.title(getContext().getString(R.string.video_resolution));
        }
        float dialogScale = 0.5f;
        if (mHolder.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            dialogScale = 0.85f;
        } else {
            dialogScale = 0.5f;
        }
        mRateDialog.isTitleShow(true).widthScale(dialogScale).show();
    }

    /**
     * Picker for gallery or lecture mode; a choice only changes the graph label and sends nothing.
     */
    private void selectGraph() {
        if (mGraphModeDialog == null) {
            final String[] rateStr = new String[]{getContext().getString(R.string.gallery), getContext().getString(R.string.lecture_mode)};
            mGraphModeDialog = new SheetDialog(context, rateStr, null);
            mGraphModeDialog.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mGraphModeTv.setText(rateStr[position]);
                    mGraphModeDialog.dismiss();
                }
            });
        }
        mGraphModeDialog.isTitleShow(false).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in show.
        EventBus.getDefault().unregister(this);
    }
}
