/*
 * Hosts the meeting screen's menu overlay and the panels it opens: the user list, the more panel,
 * chat, language selectors, the multilingual dialog and the view-style sheet. initView builds a
 * MenuDelegate over the menu view and a main-thread Handler, and showMenuDelegate and the handler
 * together auto-hide the menu three seconds after it was last shown, unless canHideMenuDelegate is
 * false. Multilingual state (mMultiMeetingIsOpen and the two language names) is shared by the
 * language pickers, switchLanguage and startOrStopMultiMeeting, which restart the feature by
 * sending an off and then an on message through switchMutilingual. Panels are created lazily on
 * first use and reused afterwards.
 */
package com.fenronix.khb.ui.host;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.chat.ChatFragment;
import com.fenronix.khb.ui.host.clientList.UserLayout;
import com.fenronix.khb.ui.host.more.MoreLayout;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.lecture.LectureVideo;
import com.fenronix.khb.ui.widget.LanguageSelectWindow;
import com.fenronix.khb.ui.widget.NewMultilingualDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.DensityUtil;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.dialog.NewMoreLayout;
import com.kotlin.utils.MultilingualTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseKhbActivity extends AbsKhbActivity implements KhbMenuController , SettingController, View.OnClickListener{

    private View mMenuView;
    public MenuDelegate mMenuDelegate;
    private View mRootView;
    private Point mScreenSize;
    private UserLayout mUserLayout;
    private MoreLayout mMoreLayout;
    private SharePresenter mSharePresenter;
    /**
     * What value of the Handler message that asks for the menu to be hidden.
     */
    public static final int DELAYED_MSG_HINT_MENUDELEGATE = 1;
    /**
     * Auto-hide delay in milliseconds; each showMenuDelegate call restarts this countdown.
     */
    public static final int DELAYED_MSG_HINT_MENUDELEGATE_DURATION = 3000;

    private SheetDialog mSelectViewStyleDialog;

    private Handler mDelayedHandler;

    @Override
    protected void initView() {
        super.initView();

        // The no-argument Handler binds to the looper of the thread running initView. It must
        // exist before showMenuDelegate runs at the end of this method. A queued hide is dropped
        // while canHideMenuDelegate is false.
        mDelayedHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what == DELAYED_MSG_HINT_MENUDELEGATE
                            && canHideMenuDelegate)
                        hideMenuDelegate();
                }
            };

        mSharePresenter = new SharePresenter();

        mMenuView = findViewById(R.id.menu_view);
        // The share presenter is created first so the delegate can be given it right away;
        // stopShareOnExitIfSelfSharing later reads the same instance.
        mMenuDelegate = new MenuDelegate(this, mMenuView);
        mMenuDelegate.setSharePresenter(mSharePresenter);

        mRootView = findViewById(R.id.contain_view);
        mScreenSize = DensityUtil.getScreenSize(this);

        // The menu title shows the id returned by the conference config in Holder.
        mMenuDelegate.setTitle(Holder.getInstance().getConf().getId());
        mMenuView.setOnClickListener(this);

        mChatFragment = new ChatFragment();

        // Default language pair before the user picks one: simplified Chinese as source and
        // English as target. switchLanguage swaps these two names.
        originalLanguage = getString(R.string.language_china_simple);
        translateLanguage = getString(R.string.language_english);
        // Shows the menu once at startup, which also starts the first three-second hide countdown.
        showMenuDelegate();
    }

    /**
     * 退出
     */
    @Override
    public void showExitConfirm() {
        showExitConfConfirm();
    }


    /**
     * 打开用户列表
     */
    public void openUserLayout() {
        // The user list is built on first open and reused, so the screen width is read from the
        // size captured in initView.
        if(mUserLayout==null){ initUserLayout(); }
        mUserLayout.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    private void initUserLayout() {
        mUserLayout = new UserLayout(this, mScreenSize.x);
        mUserLayout.setVideoController(mVideoController);
    }

    /**
     * 打开新更多面板
     */
    private NewMoreLayout mNewMoreLayout;
    public void showMoreLayout () {
        if(mNewMoreLayout==null){
            // Built once and kept, so listeners are attached only on first creation.
            // meetRecordStateChange builds the same panel with the same listeners if it runs
            // first, and both methods then share this instance.
            mNewMoreLayout = new NewMoreLayout(this);
            // 多语言会议点击事件
            mNewMoreLayout.setOnStartMultiMeetingClickListener(() -> {
                if(mNewMultilingualDialog==null){
                    mNewMultilingualDialog = new NewMultilingualDialog(this);
                    mNewMultilingualDialog.setOnFinishClickListener(new NewMultilingualDialog.OnFinishClickListener() {
                        @Override
                        public void clickFinish() {

                        }

                        @Override
                        public void originalTextChanged(boolean isShow) {

                        }

                        @Override
                        public void translateTextChanged(boolean isShow) {

                        }

                        @Override
                        public void speakerModeChanged(int which) {
                            // Modes 0 and 1 keep the language bar visible and stop the menu from
                            // auto-hiding. Mode 2 hides the bar and allows auto-hide again. Each
                            // branch calls showMenuDelegate so the menu is visible and its
                            // countdown restarts.
                            switch (which){
                                case 0: // 只显示语音文字
                                    canHideMenuDelegate = false;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                                    showMenuDelegate();
                                    break;
                                case 1: // 显示语音和翻译文字
                                    canHideMenuDelegate = false;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                                    showMenuDelegate();
                                    break;
                                case 2: // 关闭
                                    canHideMenuDelegate = true;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.GONE);
                                    showMenuDelegate();
                                    break;
                            }
                        }
                    });
                }
                mNewMultilingualDialog.show();

            });
            // 录制按钮点击事件
            mNewMoreLayout.setOnMeetingRecordStateChangedListener((int recordState) -> {
                // Copies the panel's record state into the delegate before redrawing, because
                // updateMeetRecordUI works from that field.
                mMenuDelegate.recordState = recordState;
                mMenuDelegate.updateMeetRecordUI();
            });
        }
        mNewMoreLayout.show();

    }

    @Override
    public void switchCamera(boolean enable) {
        super.switchCamera(enable);
        // After the base class switches camera, the delegate's front-camera indicator is refreshed
        // from the video config of LocaSurfaceView.
        mMenuDelegate.setFrontCamera(LocaSurfaceView.getInstance().getVideoConfig().enabeleFrontCam);
    }

    /**
     * Does nothing when the local client has no default video device. Otherwise the flag goes to
     * InstructManager, the device and the menu button, and then enable=true closes the local video
     * while enable=false opens it.
     */
    public void changeCameraEnable(boolean enable) {
        Holder h = Holder.getInstance();
        long clientid = h.getSelf().getId();
        VideoDevice vd = h.findVd(clientid, h.getSelf().getDefaultVdId());
        if (vd == null) {
            return;
        }
        InstructManager.setCameraEnable(vd.getId(), enable);
        vd.setDisable(enable);
        mMenuDelegate.setVideoEnableBtn(enable);
        if (enable) {
            mVideoController.manualCloseVd(clientid, vd.getId());
        } else {
            mVideoController.manualOpenVd(clientid, vd.getId());
        }
    }

    /**
     * 设置麦克风静音  true 静音，麦克风闭麦
     */
    @Override
    public void setMuteMicrophone(boolean isOpen) {
        // Counts clients whose sound state is OPENED. Only a request to open the microphone
        // (isOpen=false) is limited. For example, with 9 clients already OPENED, unmuting shows a
        // toast and returns before anything changes; muting always goes through.
        Holder h = Holder.getInstance();
        int size = h.getClientListSize();
        int num = 0;
        for (int i = 0; i < size; i++) {
            SoundStateEnum sstate = h.getClient(i).getSoundState();
            if (sstate == SoundStateEnum.OPENED) {
                num++;
            }
        }
        if (num >= 9 && !isOpen) {
            T.showShort(BaseKhbActivity.this, getString(R.string.cannot_exceed_nine));
            return;
        }

        mMenuDelegate.updateMicroPhoneBtn(isOpen);

        // isOpen=true mutes, setting NORMAL plus mute; false sets OPENED and unmutes. The
        // instruction is sent last, after local state and the button have been updated.
        if (isOpen) {
            h.getSelf().setSoundState(SoundStateEnum.NORMAL);
            h.getSelf().setMute(true);
        } else {
            h.getSelf().setSoundState(SoundStateEnum.OPENED);
            h.getSelf().setMute(false);
        }

        InstructManager.setMuteMicrophone(isOpen);
    }

    /**
     * MenuDelegate 交互点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.menu_view:
                // Tapping the menu overlay hides it at once instead of waiting for the delayed
                // message.
                hideMenuDelegate();
                closeMultilingualSubtitleMenu();
                break;
        }
    }

    public void showMenuDelegate(){
        // Removing any pending hide message first means repeated calls push the hide out to three
        // seconds after the latest call, rather than hiding early.
        mDelayedHandler.removeMessages(DELAYED_MSG_HINT_MENUDELEGATE);
        mMenuView.setVisibility(View.VISIBLE);
        mDelayedHandler.sendEmptyMessageDelayed(DELAYED_MSG_HINT_MENUDELEGATE,
                DELAYED_MSG_HINT_MENUDELEGATE_DURATION);
    }
    public void hideMenuDelegate(){
        mMenuView.setVisibility(View.GONE);
    }

    @Override
    public void stopShareOnExitIfSelfSharing() {
        // Sends stopShare only when the presenter's share button type is CLOSE_RED; any other type
        // leaves sharing alone on exit.
        if(mSharePresenter!=null
                && mSharePresenter.getShareBtnType()== SharePresenter.ShareBtnType.CLOSE_RED){
            InstructManager.stopShare();

        }
    }

    @Override
    protected void onDestroy() {
        if(mUserLayout != null && mUserLayout.isShowing()){
            mUserLayout.dismiss();
        }
        if(mDelayedHandler != null){
            // Drops the pending auto-hide so hideMenuDelegate cannot run against the views after
            // the activity is destroyed.
            mDelayedHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private ChatFragment mChatFragment;
    /**
     * Set when a chat-open request is waiting for the screen to become portrait;
     * onConfigurationChanged clears it and shows the chat.
     */
    private boolean isChatMsg = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openChatPanel(NormalMsg msg){
        // 24578: 打开聊天面板
        if(msg.getMsgType() == 24578){
            isChatMsg = true;
            // The chat panel is only shown in portrait. If the screen is landscape, the flag stays
            // set and the panel opens once onConfigurationChanged reports portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // already upright: no configuration change comes, so show it now
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                isChatMsg = false;
                mChatFragment.show(getSupportFragmentManager(), "chatFragment");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                if(isChatMsg){
                    isChatMsg = false;
                    mChatFragment.show(getSupportFragmentManager(),"chatFragment");
                }
                break;
        }
    }

    // ----------- 多语言 ------------
    public NewMultilingualDialog mNewMultilingualDialog;
    /**
     * Public key constant; nothing in this class reads it.
     */
    public static final String SUBTITLE_LANGUAGE_SWITCHER = "LanguageSwitcher";

    @Override
    public void showMultiLanguageDialog(){

    }

    public void closeMultilingualSubtitleMenu(){

    }

    @Override
    public void showLanguageSetDialog(){
        // With the global translate switch off, no dialog is created or shown.
        if (!AppDataUtils.SWITCH_TRANSLATE) return; // 如果关闭多语言功能，直接返回
        if(mNewMultilingualDialog == null){
            mNewMultilingualDialog = new NewMultilingualDialog(this);
            // The listener is attached only when the dialog is first created. The more panel's
            // multilingual button may already have created this shared dialog with the same mode
            // handling.
            mNewMultilingualDialog.setOnFinishClickListener(new NewMultilingualDialog.OnFinishClickListener() {
                @Override
                public void clickFinish() {

                }

                @Override
                public void originalTextChanged(boolean isShow) {

                }

                @Override
                public void translateTextChanged(boolean isShow) {

                }

                @Override
                public void speakerModeChanged(int which) {
                    switch (which){
                        case 0: // 只显示语音文字
                            canHideMenuDelegate = false;
                            mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                            showMenuDelegate();
                            break;
                        case 1: // 显示语音和翻译文字
                            canHideMenuDelegate = false;
                            mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                            showMenuDelegate();
                            break;
                        case 2: // 关闭
                            canHideMenuDelegate = true;
                            mMenuDelegate.mRl_language_layout.setVisibility(View.GONE);
                            showMenuDelegate();
                            break;
                    }
                }
            });
        }
        mNewMultilingualDialog.show();
    }

    // 设置为延时隐藏菜单栏管理类
    private boolean canHideMenuDelegate = true;
    private boolean showOriginalText = false;
    private boolean showTranslateText = false;

    private LanguageSelectWindow mLanguageSelectWindow;
    private LanguageSelectWindow mLanguageSelectWindow2;
    protected String originalLanguage;
    protected String translateLanguage;

    @Override
    public void showOriginalLanguageSelect(View fromWho, boolean isOriginalLanguage) {
        // The window is created once, so isOriginalLanguage only has an effect on the first call;
        // later calls reuse the existing window.
        if(mLanguageSelectWindow == null){
            mLanguageSelectWindow = new LanguageSelectWindow(this ,isOriginalLanguage);
            mLanguageSelectWindow.setOnLanguageItemClickListener(originalLanguage -> {
                this.originalLanguage = originalLanguage;
                mMenuDelegate.mTv_original_language.setText(this.originalLanguage);

                // A new source language is saved and displayed at once, but multilingual is
                // restarted (off, then on) only while the multilingual meeting is open.
                if (!mMultiMeetingIsOpen) return;
                switchMutilingual(false);
                switchMutilingual(true);
            });
        }
        // Highlights the current language before showing, so the list reflects the latest choice
        // even after switchLanguage swapped the pair.
        mLanguageSelectWindow.mLanguageSelectAdapter.setSelectItem(this.originalLanguage);
        int[] location = new int[2];
        fromWho.getLocationOnScreen(location);
        // Centres the popup under the anchor with a gap of one sixth of the anchor's height. For
        // example, an anchor at (100,200) of size 80×60 and a popup width of 200 give
        // x=100+40-100=40 and y=200+60+10=270.
        mLanguageSelectWindow.showAtLocation(fromWho, Gravity.NO_GRAVITY,
                location[0] + fromWho.getWidth() / 2 - mLanguageSelectWindow.getWidth() / 2, location[1] + fromWho.getHeight() + fromWho.getHeight() / 6);
    }

    @Override
    public void showTranslateLanguageSelect(View fromWho, boolean isTranslateLanguage) {
        if(mLanguageSelectWindow2 == null){
            mLanguageSelectWindow2 = new LanguageSelectWindow(this ,isTranslateLanguage);
            mLanguageSelectWindow2.setOnLanguageItemClickListener(translateLanguage -> {
                // Unlike the source picker, changing the target language only updates the field
                // and the label and does not restart multilingual.
                this.translateLanguage = translateLanguage;
                mMenuDelegate.mTv_translate_language.setText(this.translateLanguage);

            });
        }
        mLanguageSelectWindow2.mLanguageSelectAdapter.setSelectItem(this.translateLanguage);
        int[] location = new int[2];
        fromWho.getLocationOnScreen(location);
        mLanguageSelectWindow2.showAtLocation(fromWho, Gravity.NO_GRAVITY,
                location[0] + fromWho.getWidth() / 2 - mLanguageSelectWindow2.getWidth() / 2, location[1] + fromWho.getHeight() + fromWho.getHeight() / 6);
    }

    /**
     * True while a multilingual meeting is running; it gates every request to turn multilingual
     * on.
     */
    private boolean mMultiMeetingIsOpen = false;
    @Override
    public void startOrStopMultiMeeting(boolean multiMeeting) {
        mMultiMeetingIsOpen = multiMeeting;
        switchMutilingual(multiMeeting);
        // 只能是多语言会议开关 控制 菜单是否隐藏
        canHideMenuDelegate = true;
        showMenuDelegate();
    }

    /**
     * 开关 多语言功能
     */
    public static final String MULTI_SWITCH = "multi_switch";
    public static final String MULTI_OPEN_WHICH = "multi_open_which";
    /**
     * Turning on is ignored while no multilingual meeting is open, but turning off is always sent,
     * so the off-then-on restart used by callers is safe in either state. The bundle carries the
     * flag under MULTI_SWITCH in message 20518.
     */
    private void switchMutilingual(boolean open) {
        // 多语言会议未开启时不允许开启多语言功能
        if (!mMultiMeetingIsOpen && open) return;
        Bundle bundle = new Bundle();
        bundle.putBoolean(MULTI_SWITCH, open);
        InnerMsgManager.sendMessage(20518, bundle, false);
    }

    /**
     * 源语言和目标语言切换
     */
    @Override
    public void switchLanguage() {
        // Swaps the displayed names first. The stored codes are then swapped separately: the old
        // target is converted into source form and the old source into target form, because the
        // two are stored in different forms.
        String temp = originalLanguage;
        originalLanguage = translateLanguage;
        translateLanguage = temp;

        mMenuDelegate.mTv_original_language.setText(originalLanguage);
        mMenuDelegate.mTv_translate_language.setText(translateLanguage);

        String oldSrc = SPUtil.getMultiLanguages(getApplicationContext());
        String oldTarget = SPUtil.getMultiTargetLanguages(getApplicationContext());
        String newSrc = MultilingualTools.Companion.toSrcLanguage(oldTarget);
        String newTarget = MultilingualTools.Companion.toTargetLanguage(oldSrc);

        XviewLog.ai("BaseKhbActivity switchLanguage newSrc = "+newSrc +"  newTarget = "+newTarget+
                "   oldSrc = "+oldSrc+"   oldTarget = "+oldTarget);
        SPUtil.setMultiLanguages(getApplicationContext(),newSrc);
        SPUtil.setMultiTargetLanguages(getApplicationContext(),newTarget);


        // 多语言会议未开启 不进行重启
        if (!mMultiMeetingIsOpen) return;
        switchMutilingual(false);
        switchMutilingual(true);
    }

    @Override
    public void meetRecordStateChange(int recordState) {
        // Creates the more panel with the same listeners as showMoreLayout if the record state
        // arrives before the panel was ever opened.
        if(mNewMoreLayout==null){
            mNewMoreLayout = new NewMoreLayout(this);
            // 多语言会议点击事件
            mNewMoreLayout.setOnStartMultiMeetingClickListener(() -> {
                if(mNewMultilingualDialog==null){
                    mNewMultilingualDialog = new NewMultilingualDialog(this);
                    mNewMultilingualDialog.setOnFinishClickListener(new NewMultilingualDialog.OnFinishClickListener() {
                        @Override
                        public void clickFinish() {

                        }

                        @Override
                        public void originalTextChanged(boolean isShow) {

                        }

                        @Override
                        public void translateTextChanged(boolean isShow) {

                        }

                        @Override
                        public void speakerModeChanged(int which) {
                            switch (which){
                                case 0: // 只显示语音文字
                                    canHideMenuDelegate = false;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                                    showMenuDelegate();
                                    break;
                                case 1: // 显示语音和翻译文字
                                    canHideMenuDelegate = false;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.VISIBLE);
                                    showMenuDelegate();
                                    break;
                                case 2: // 关闭
                                    canHideMenuDelegate = true;
                                    mMenuDelegate.mRl_language_layout.setVisibility(View.GONE);
                                    showMenuDelegate();
                                    break;
                            }
                        }
                    });
                }
                mNewMultilingualDialog.show();

            });
            // 录制按钮点击事件
            mNewMoreLayout.setOnMeetingRecordStateChangedListener((int recordState2) -> {
                mMenuDelegate.recordState = recordState2;
                mMenuDelegate.updateMeetRecordUI();
            });
        }

        // The state is set before the UI update, because updateMeetingRecordUI renders from the
        // stored state.
        mNewMoreLayout.setRecordState(recordState);
        mNewMoreLayout.updateMeetingRecordUI();
    }

    /**
     * 选择视图风格
     */
    @Override
    public void selectViewStyle(){
        if (mSelectViewStyleDialog == null){
            mSelectViewStyleDialog = new SheetDialog(this, new String[]{
                    getApplicationContext().getResources().getString(R.string.view_style_gallery_view),
                    getApplicationContext().getResources().getString(R.string.view_style_speak_view),
                    getApplicationContext().getResources().getString(R.string.view_style_thumbnail_view)
            }, null);
            // Each choice dismisses the sheet, saves the matching GraphModeEnum value as the video
            // mode, and moves every current view back to its own position so the new layout
            // applies at once. This requires mVideoController to be a LectureVideo, or the cast
            // throws ClassCastException.
            mSelectViewStyleDialog.setOnOperItemClickL((parent, itemView, position, id) -> {
                mSelectViewStyleDialog.dismiss();
                switch (position){
                    case 0: // 画廊: the grid
                        SPUtil.setVideoMode(getApplicationContext(), GraphModeEnum.TWOSCREENS.asInt());
                        break;
                    case 1: // 演讲者: large view and a column of small ones
                        SPUtil.setVideoMode(getApplicationContext(), GraphModeEnum.LECTURER.asInt());
                        break;
                    case 2: // 缩略图: every view a small one of that column
                        SPUtil.setVideoMode(getApplicationContext(), GraphModeEnum.THUMBNAIL.asInt());
                        break;
                }
                for (RenderViewWrapper w : mVideoController.getViews()) {
                    ((LectureVideo) mVideoController).moveView(w, w.getPos());
                }
            });
        }

        // Sheet width as a fraction of the screen: 0.85 in portrait and 0.5 in any other
        // orientation, reading Holder's orientation and not the resources configuration.
        float scaleHeight = Holder.getInstance().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT ? 0.85f: 0.5f;
        // The title is hidden by isTitleShow(false) below, so this text is not visible.
        mSelectViewStyleDialog.setTitle(getApplicationContext().getResources().getString(R.string.view_style_gallery_view));
        mSelectViewStyleDialog.isTitleShow(false).widthScale(scaleHeight).show();
    }
}
