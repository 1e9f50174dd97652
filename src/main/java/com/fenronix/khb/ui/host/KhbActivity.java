/*
 * Runs the conference screen. It reacts to EventBus messages on the main thread to open and close
 * a share panel (a ShareFragment in doc_container), tidy the video layout when clients or devices
 * go away, handle disconnects and speaking rights, and, when AppDataUtils.SWITCH_TRANSLATE is set,
 * drive speech recognition and subtitles. Share requests come from showShareMenu or
 * onActivityResult. With a NORMAL_GREEN share button they are sent at once. With SHARING_GREEN
 * they are stored in the pending-request fields and replayed by lootShareRight once the user
 * confirms. panelShow and mDocFragment together track whether the panel exists, and
 * currentShareId/currentPage remember the page to reopen.
 */
package com.fenronix.khb.ui.host;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.fenronix.callbackimp.audioimpl.iml.AudioRawDataCallback;
import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.ui.host.setting.SettingLayout;
import com.fenronix.khb.ui.host.share.CloudDocListDialogFragment;
import com.fenronix.khb.ui.host.share.DocListDialogFragment;
import com.fenronix.khb.ui.host.share.ShareFragment;
import com.fenronix.khb.ui.host.share.SharePresenter;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.widget.MultilingualDialog;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomInEnter;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomOutExit;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.translate.mananger.SpeechDataManager;
import com.fenronix.translate.microsoft.ISpeechAsyncDataHelper;
import com.fenronix.translate.microsoft.ISpeechAsyncEventsIml;
import com.fenronix.translate.microsoft.ISpeechSettings;
import com.fenronix.translate.microsoft.OnRecognizerStatusListener;
import com.fenronix.translate.microsoft.SpeechInstruct;
import com.fenronix.translate.translator.CompleteTransCallBackImpl;
import com.fenronix.translate.translator.PartTransCallBackImpl;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.manager.SubtitleManager;
import com.kotlin.manager.SubtitleShowMode;
import com.kotlin.manager.SubtitleStatus;
import com.microsoft.cognitiveservices.speechrecognition.SpeechRecognitionMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Implements OnRecognizerStatusListener so that the speech recognizer set up in initData reports
 * its start and language changes to onStartSpeech and onLanguageChange here.
 */
public class KhbActivity extends BaseKhbActivity implements OnRecognizerStatusListener {


    /**
     * Bundle keys that onTranslateContent reads from translation result messages; they are public
     * so the code that builds those bundles can use the same strings.
     */
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_UID = "multi_languages_subtitle_update_uid";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND = "multi_languages_subtitle_update_sound";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID = "multi_languages_subtitle_update_fileid";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT = "multi_languages_subtitle_update_srctext";
    public static final String MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT = "multi_languages_subtitle_update_targettext";
    /**
     * Values stored in mCurrentTranslater and passed as the which argument of switchTranslater;
     * onMultilingualSwitch picks XF only for zh-CN in multi-person mode.
     */
    public static final int WHICH_TRANSLATER_XF = 0;
    public static final int WHICH_TRANSLATER_MS = 1;


    /**
     * 共享文档
     */
    private static final int SHARE_CURRENT_DOC = 0x200;
    /**
     * 共享云文档
     */
    private static final int SHARE_CLOUD_DOC_REQUEST = 0x201;
    /**
     * 共享白板
     */
    private static final int SHAER_WB_REQUEST = 0x202;
    /**
     * 选择图片
     */
    private static final int RESULT_LOAD_IMAGE = 0x300;

    /**
     * Confirmation dialog built once by lootShareRight and reused; its click handlers read the
     * pending-request fields at click time, so they act on the latest stored request.
     */
    private NormalDialog mShareTipsDialog;
    /**
     * The panel fragment currently attached to doc_container, or null when no panel is shown;
     * several handlers call it directly when a share event arrives.
     */
    private ShareFragment mDocFragment;
    private DocListDialogFragment mDocListDialogFragment;
    private CloudDocListDialogFragment mCloudDocListDialogFragment;
    private Holder mHolder;
    private SharePresenter mPresenter;
    private SettingLayout mSettingLayout;
    private MultilingualDialog multilingualDialog;
    private SheetDialog mShareMenu;
    /**
     * True from showWbPanel until closeSharePanel; openSharePanel uses it to choose between
     * switching pages in the existing fragment and creating a new one.
     */
    private boolean panelShow = false;
    /**
     * Last active share id and page recorded by onPageActive, used when initCore or
     * onSharingChange reopens the panel.
     */
    private String currentShareId = "";
    private int currentPage = 0;

    /**
     * Share id replayed by lootShareRight for a pending whiteboard or document share.
     */
    private String wbIdStr;
    /**
     * Data type passed to InstructManager.startShare when a pending request is replayed, and set
     * to DOC by onCloudOpenShare.
     */
    private DataTypeEnum intentType;
    private DocShare mCurrentDoc;
    private CloudDoc mCurrentCloudDoc;
    /**
     * Which pending request lootShareRight must replay: one of SHARE_CURRENT_DOC,
     * SHARE_CLOUD_DOC_REQUEST, SHAER_WB_REQUEST or RESULT_LOAD_IMAGE, including requests that did
     * not come through onActivityResult.
     */
    private int mCurrentResultCode;
    /**
     * Image-picker result kept so that imgShareRequest can run after the user confirms in
     * lootShareRight.
     */
    private Intent mCurrentResultIntent;
    /**
     * -1 until initData selects the MS recognizer when translation is enabled; after that it is
     * updated only through switchTranslater.
     */
    public int mCurrentTranslater = -1;
    private IflyRecogn mIflyRecon;
    private boolean mSpeechIsOpen = false;
    /**
     * Set by onUpdateProfiles: 0 is speaker mode and 1 is multi-person mode. It only affects the
     * engine chosen at the next onMultilingualSwitch.
     */
    private int mSpeakerMode = 0;
    private SubtitleManager mSubtitleManager;
    /**
     * Static so that it outlives each activity instance; initData adds it to AudioRequest only
     * while it is still null, so later activities do not add a second callback.
     */
    private static AudioRawDataCallback sAudioRawDataCallback;


    @Override
    protected int getLayoutResId() {

        // Layout inflated by the base activity; it has to contain fl_subtitle_layout and
        // doc_container, which initView and newDocFragment look up.
        return R.layout.activity_khb_layout;
    }

    @Override
    protected void initCore() {
        // Base initialisation runs first. The panel is then reopened only when the holder reports
        // an active share whose UI type is DOC or WB, at the share id and page last stored by
        // onPageActive.
        super.initCore();
        if (mHolder.isSharing()) { // 共享状态
            DataTypeEnum dataType = mHolder.getConf().getConfDesc().getDataUiType();
            if (dataType == DataTypeEnum.DOC || dataType == DataTypeEnum.WB) {
                // open the share panel
                System.out.println("initCore----");
                openSharePanel(currentShareId, currentPage);
            }
        }
        System.out.println("initCore----");
        Log.e("xiwen","initCore: ");
    }

    /**
     * Every NormalMsg is delivered to all NormalMsg subscribers here, so each handler filters by
     * message type; this one acts only on type 16387.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientExit(NormalMsg msg) {
        if (msg.getMsgType() == 16387) {
            long clientID = msg.getArg1();
            Holder holder = Holder.getInstance();
            Client client = holder.getClient(clientID);
            if (client != null) {
                List<VideoDevice> list = client.getVdList();
                // Each video device of the leaving client is closed, and the layout is refreshed
                // with the count returned by closeVd after every close.
                for (VideoDevice d : list) {
                    XviewLog.ai("onClientExit");
                    int layoutCount = mVideoController.closeVd(clientID, d.getId(), true);
                    mVideoController.refreshVideoLayout(layoutCount);
                }
                // The chair check and the toast happen before clearClient removes the client from
                // the holder.
                if (holder.isChair(clientID)) {
                    T.showLong(getApplicationContext(), getString(R.string.host_exit));
                }
                holder.clearClient(clientID);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVdRemove(DeviceMsg msg) {
        // Acts only on type 8198 with a REMOVE action. It closes that one device and, unlike
        // onClientExit, does not refresh the layout.
        if (msg.getMsgType() == 8198) {
            if (msg.getActionType() == DeviceMsg.ActionType.REMOVE) {
                XviewLog.ai("onVdRemove");
                mVideoController.closeVd(msg.getClientId(), msg.getDeviceId(), true);
            }
        }
    }

    /**
     * Sticky, so a share-state message posted before registration is still delivered when the
     * activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSharingChange(NormalMsg msg) {
        switch (msg.getMsgType()) {
            case 12298:
                // 12298 reopens the panel only while the holder reports sharing, and then updates
                // the share button to match the presenter.
                if (mHolder.isSharing()) {
                    Log.e("xiwen","onSharingChange: ");
                    openSharePanel(currentShareId, currentPage);
                    mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                }

                break;
            case 12299:
                closeSharePanel();
                break;
            case 12300:
                // 12300 locks scrolling in the panel and refreshes the share button.
                mDocFragment.setNoScroll(true);
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                break;
        }

        // Removes the sticky copy whatever its type, so this NormalMsg is not replayed to the next
        // subscriber that registers.
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Override
    protected void initData() {

        super.initData();

        // Must be set before any handler that reads mHolder runs.
        mHolder = Holder.getInstance();

        // The conference language code sent to the server is taken from index 0 of the app's list.
        // The stored source and target languages are reset to zh-CN and en each time the activity
        // initialises.
        String langCode = AppDataUtils.multiLanguageIndexToStr(0);
        SPUtil.setMultiLanguages(getApplicationContext(), "zh-CN");
        SPUtil.setMultiTargetLanguages(getApplicationContext(), "en");
        ConfRequest.getInstance().updateLangcode(langCode);

        // Registers this activity with the holder singleton so that other code can reach it.
        Holder.getInstance().setKhbActivity(this);


        if(AppDataUtils.SWITCH_TRANSLATE){
            // 注册翻译DataCallback
            PartTransCallBackImpl partTransCallBack = new PartTransCallBackImpl();
            CompleteTransCallBackImpl completeTransCalback = new CompleteTransCallBackImpl();
            // The partial and complete callbacks are registered together on the translator
            // singleton and removed in onDestroy.
            SubtitleTranslator.getInstance().rigister(partTransCallBack, completeTransCalback);

            //科大讯飞识别器
            mIflyRecon = IflyRecogn.get(this);
            // The XF recognizer is only created and initialised here; it starts later, when
            // switchTranslater opens it.
            mIflyRecon.init();

            //微软识别器
            ISpeechSettings iSpeechSettings = new ISpeechSettings();
            ISpeechAsyncEventsIml iSpeechAsyncEventsIml = new ISpeechAsyncEventsIml();
            // Reads back the source language stored a few lines above, so the MS recognizer starts
            // out with zh-CN.
            iSpeechSettings.setLanguage(SPUtil.getMultiLanguages(getApplicationContext()));
            iSpeechSettings.setiSpeechRecognitionServerEvents(iSpeechAsyncEventsIml);
            // The activity is set as status listener on both the event object and the settings, so
            // the start notice reaches onStartSpeech on either path.
            iSpeechAsyncEventsIml.setOnRecognizerStatusListener((OnRecognizerStatusListener) KhbActivity.this);
            iSpeechSettings.setOnRecognizerStatusListener(KhbActivity.this);
            iSpeechSettings.setPrimaryKey("YOUR_SPEECH_PRIMARY_KEY");
            iSpeechSettings.setSpeechRecognitionMode(SpeechRecognitionMode.LongDictation);
            // The MS helper is initialised with these settings, and MS is recorded as both the
            // current translater and the selected recognizer so that the two agree from the start.
            ISpeechAsyncDataHelper.getInstance().init(this, iSpeechSettings, true);
            mCurrentTranslater = WHICH_TRANSLATER_MS;//默认微软的语音识别器
            SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.MICROSOFT);

        }

        // Registered whether or not translation is switched on, once: the engine keeps it across rooms.
        if (sAudioRawDataCallback == null) AudioRequest.getInstance().addCallback(sAudioRawDataCallback = new AudioRawDataCallback());


        // Only logs a path under external storage; nothing is written to it here.
        XviewLog.ai(Environment.getExternalStorageDirectory() + "/AAAAAAAA.pcm");

    }


    /**
     * Sticky and not removed here, so the last 12302 message is delivered again whenever a
     * subscriber registers; it only records the page and opens nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPageActive(ActiveWbMsg msg) {
        int type = msg.getMsgType();
        int page = msg.getPage();
        String shareId = msg.getShareId();
        if (type == 12302) {
            // active的page 也就是需要显示的page
            currentShareId = shareId;
            currentPage = page;
        }
    }


    @Override
    protected void initView() {
        // mPresenter is created here, and the share handlers, onActivityResult and lootShareRight
        // all depend on it.
        super.initView();

        ViewGroup flBottom = findViewById(R.id.fl_subtitle_layout);

        mPresenter = new SharePresenter();
        SharePresenter.ShareBtnType type = mPresenter.getShareBtnType();
        mMenuDelegate.setShareBtn(type);


        if(AppDataUtils.SWITCH_TRANSLATE){
            // mSubtitleManager exists only when translation is enabled; subtitle handlers that
            // check it for null do nothing otherwise.
            mSubtitleManager = new SubtitleManager(this,flBottom);
        }


    }

    @Override
    public void ShareMenuClick(SharePresenter.ShareBtnType type) {
        // Maps the current share button state to an action: the green states open the share menu
        // and CLOSE_RED ends the share.
        switch (type) {
            case NORMAL_GREEN:
                showShareMenu();
                break;
            case CLOSE_RED:
                // The local panel is removed before stopShare is sent. The share-end notice is
                // skipped for a desktop share, and the button is refreshed last so that it
                // reflects the stopped share.
                closeSharePanel();
                if(!mHolder.isDeskTopShare()){
                    InnerMsgManager.shareActionEnd(true);
                }

                InstructManager.stopShare();
                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                break;
            case SHARING_GREEN:
                showShareMenu();
                break;
            default:
                break;
        }
    }


    /**
     * The sheet and its item listener are built on the first call and reused afterwards. Positions
     * 0 to 3 are whiteboard, current document, cloud document and image, matching the texts array.
     */
    private void showShareMenu() {
        if (mShareMenu == null) {
            String[] texts = new String[4];
            texts[0] = getString(R.string.blackBroad);
            texts[1] = getString(R.string.CurrentFile);
            texts[2] = getString(R.string.CloudFile);
            texts[3] = getString(R.string.ShareImage);

            mShareMenu = new SheetDialog(mContext, texts, null);
            mShareMenu.setOnOperItemClickL(new OnSheetItemClickL() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The sheet is dismissed before any choice is handled, so any dialog it opens
                    // replaces it.
                    mShareMenu.dismiss();
                    switch (position) {
                        case 0:
                            // Position 0: with nothing being shared, the whiteboard share starts,
                            // page 0 of the holder's whiteboard becomes active for this client and
                            // is opened locally, and scrolling is unlocked.
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                // 创建并打开白板
                                InstructManager.startShare(DataTypeEnum.WB);
                                InstructManager.activePage(mHolder.getSelf().getId(), mHolder.getWhiteBoard().getWBoardID(), 0);
                                openWhiteBoard(0);
                                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                if (mDocFragment != null) {
                                    mDocFragment.setNoScroll(false);
                                }
                            }
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                // While another share is active, the whiteboard request is stored
                                // as SHAER_WB_REQUEST and only runs after confirmation in
                                // lootShareRight.
                                wbIdStr = mHolder.getWhiteBoard().getWBoardID();
                                intentType = DataTypeEnum.WB;
                                mCurrentResultCode = SHAER_WB_REQUEST;
                                lootShareRight();
                            }
                            break;
                        case 1:
                            // The list dialog and its click listener are created once; afterwards
                            // the same fragment is shown again.
                            if (mDocListDialogFragment == null) {
                                mDocListDialogFragment = new DocListDialogFragment();
                                mDocListDialogFragment.setOnDocItemClickListener(new DocListDialogFragment.DocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, DocShare doc) {
                                        if (doc == null) {
                                            return;
                                        }
                                        mCurrentDoc = doc;
                                        // The document's WBoardID is used as the share id both for
                                        // the local panel and for activePage.
                                        String shareId = doc.getWBoardID();
                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                            // Unlike the whiteboard branch, this opens the panel
                                            // before startShare is sent; both finish by activating
                                            // page 0 and refreshing the button.
                                            openSharePanel(shareId, 0);
                                            InstructManager.startShare(DataTypeEnum.DOC);
                                            InstructManager.activePage(mHolder.getSelf().getId(), shareId, 0);
                                            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                        } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                            // Stores the document request for replay, in the same
                                            // way as the whiteboard branch but with DOC as its
                                            // type.
                                            mCurrentResultCode = SHARE_CURRENT_DOC;
                                            wbIdStr = shareId;
                                            intentType = DataTypeEnum.DOC;
                                            lootShareRight();
                                        }


                                    }
                                });
                            }
                            mDocListDialogFragment.show(getSupportFragmentManager(), getClass().toString());
                            break;
                        case 2:
                            if (mCloudDocListDialogFragment == null) {
                                mCloudDocListDialogFragment = new CloudDocListDialogFragment();
                                mCloudDocListDialogFragment.setOnDocItemClickListener(new CloudDocListDialogFragment.CloudDocItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, CloudDoc doc) {
                                        if (doc == null) {
                                            return;
                                        }
                                        // The chosen cloud document is kept both here and in the
                                        // holder, because lootShareRight may replay the request
                                        // later.
                                        mCurrentCloudDoc = doc;
                                        Holder.getInstance().setmCurCloudDoc(doc);
                                        if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                                            cloudDocShareRequest(doc);
                                        } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                            mCurrentResultCode = SHARE_CLOUD_DOC_REQUEST;
                                            lootShareRight();
                                        }
                                    }
                                });
                            }
                            mCloudDocListDialogFragment.show(getSupportFragmentManager(), getClass().toString());
                            break;
                        case 3:
                            // Opens the system image picker; its result comes back to
                            // onActivityResult with RESULT_LOAD_IMAGE.
                            Intent i = new Intent(
                                    Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                            break;
                    }
                }
            });
        }
        // No title and half the screen width are applied again on every show.
        mShareMenu.isTitleShow(false).widthScale(0.5f).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image pick with data is handled; other request codes and cancelled
        // picks are passed to the base class and nothing more.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {

            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.NORMAL_GREEN) {
                imgShareRequest(data);
            } else if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                // The picked intent is kept so that imgShareRequest can use it once the takeover
                // is confirmed.
                mCurrentResultCode = RESULT_LOAD_IMAGE;
                mCurrentResultIntent = data;
                lootShareRight();
            }
        }
    }

    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column and sends
     * that path in a local image share request for the current conference.
     */
    private void imgShareRequest(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // If the query returns no rows, getString throws; the catch below logs the exception,
            // so no share request is sent.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgPath = cursor.getString(columnIndex);
            Conf conf = Holder.getInstance().getConf();
            Log.d("Aoson", "图片共享：groupId : " + conf.getId() + "imgPath : " + imgPath);
            InstructManager.imgFileShareRequest(conf.getId(), 0, 0, imgPath, 2, false);//直接本地共享图片
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sends the cloud document's id, name, display type, size, page count and download address for
     * the current conference. With no conference nothing is sent, but the button is still
     * refreshed.
     */
    private void cloudDocShareRequest(CloudDoc doc){
        Conf conf = Holder.getInstance().getConf();
        if (conf != null){
            InstructManager.cloudDocShareRequest(
                    conf.getId(),
                    0,
                    doc.getFileId(),
                    doc.getFileName(),
                    doc.getWhiteShowType(),
                    doc.getFileSize(),doc.getPageCount(),
                    doc.getDownUrl());
        }
        mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
    }

    @Override
    public void openSettingPanel() {

        // Created on first use with this activity in both constructor arguments, then reused.
        if (mSettingLayout == null) {
            mSettingLayout = new SettingLayout(this, this);
        }
        mSettingLayout.show();

    }

    @Override
    public void showMultiLanguageDialog() {
        // The dialog is kept after its first use; onStartSpeech and onDestroy clear its delayed
        // open message through this field.
        if (multilingualDialog == null) {
            multilingualDialog = new MultilingualDialog(this);
        }
        multilingualDialog.show();
    }

    private void openWhiteBoard(int index) {

        // If the holder has no whiteboard, this only logs; otherwise it opens the panel at the
        // given page of that whiteboard.
        DocShare doc = mHolder.getWhiteBoard();
        if (doc == null) {
            KhbLog.e("start create white board");
        } else {
            String shareId = doc.getWBoardID();
            openSharePanel(shareId, index);
        }
    }

    /**
     * The video backup and share-start notices are sent on every call, even when the panel is
     * already showing; only the page is switched in that case.
     */
    private void openSharePanel(String shareId, int index) {
        InnerMsgManager.shareActionBackupsVideo();
        InnerMsgManager.shareActionStart(true);
        if (panelShow) {
            mDocFragment.activePage(shareId, index);
        } else {
            showWbPanel(shareId, index);
        }

    }

    /**
     * Marks the panel as shown as soon as the fragment transaction has been queued.
     */
    private void showWbPanel(String shareId, int index) {
            newDocFragment(shareId, index);
        panelShow = true;
    }


    /**
     * The fragment reads shareId and pageId from its arguments. A tap inside it brings back the
     * menu, and the framework FragmentManager is used here while the list dialogs use the support
     * manager.
     */
    private void newDocFragment(String shareId, int pageId) {
        mDocFragment = new ShareFragment();
        Bundle arg = new Bundle();
        arg.putString("shareId", shareId);
        arg.putInt("pageId", pageId);
        mDocFragment.setArguments(arg);
        mDocFragment.setListener(new onViewTapListener() {
            @Override
            public void tap(View v) {
                if (v != null)
                    showMenuDelegate();
            }
        });
        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.doc_container, mDocFragment);
        // Allows the commit after state has been saved; the added fragment may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }


    /**
     * Safe to call when no panel exists: the fragment is removed and set to null only if present,
     * and panelShow is reset either way.
     */
    private void closeSharePanel() {

        if (mDocFragment != null) {
              FragmentManager fm = this.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(mDocFragment);
            ft.commitAllowingStateLoss();
            mDocFragment = null;

        }
        panelShow = false;
    }

    /**
     * Asks before a new share takes over the current one. The first button only dismisses; the
     * second replays the stored request, but only if a share is still active at the time of the
     * click.
     */
    private void lootShareRight() {

        if (mShareTipsDialog == null) {
            mShareTipsDialog = new NormalDialog(this);
            mShareTipsDialog.content(getString(R.string.stop_share_tip))
                    .style(1)
                    .titleTextSize(20)
                    .title(getString(R.string.start_shared))
                    .showAnim(new ZoomInEnter())
                    .dismissAnim(new ZoomOutExit());
            mShareTipsDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mShareTipsDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mShareTipsDialog.dismiss();
                            if (mPresenter.getShareBtnType() == SharePresenter.ShareBtnType.SHARING_GREEN) {
                                // Document and whiteboard requests replay the same way: open the
                                // panel at page 0 with the stored id, start the share with the
                                // stored type, and activate page 0.
                                if (mCurrentResultCode == SHARE_CURRENT_DOC || mCurrentResultCode == SHAER_WB_REQUEST) {
                                    openSharePanel(wbIdStr, 0);
                                    InstructManager.startShare(intentType);
                                    InstructManager.activePage(mHolder.getSelf().getId(), wbIdStr, 0);
                                } else if (mCurrentResultCode == SHARE_CLOUD_DOC_REQUEST) {
                                    cloudDocShareRequest(mCurrentCloudDoc);
                                } else if (mCurrentResultCode == RESULT_LOAD_IMAGE) {
                                    imgShareRequest(mCurrentResultIntent);
                                }
                                // Refreshes the button after any replayed request, and unlocks
                                // scrolling if a panel now exists.
                                mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
                                if (mDocFragment != null) mDocFragment.setNoScroll(false); // no panel over a desktop share

                            }
                        }
                    });

        }
        mShareTipsDialog.widthScale(0.5f).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffLine(NormalMsg msg) {
        // Type 20483 leaves the conference.
        if (msg.getMsgType() == 20483)
            InstructManager.exitConf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetDisConnect(NormalMsg msg) {
        // 16384 shows a server-offline toast and leaves the conference; 12293 makes the microphone
        // button match the local mute flag.
        switch (msg.getMsgType()) {
            case 16384:
                T.showShort(this, getString(R.string.sever_offline));
                InstructManager.exitConf();
                break;
            case 12293:
                if(Holder.getInstance().getSelf().isMute()){
                    mMenuDelegate.updateMicroPhoneBtn(true);
                }else{
                    mMenuDelegate.updateMicroPhoneBtn(false);
                }
                break;
            case 8196:
                //终止发言
                Holder.getInstance().getSelf().setMute(true);
                InstructManager.releasePermission(PermissionTypeEnum.PERMISSION_TYPE_SPEAK);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloudOpenShare(ActiveWbMsg msg) {
        // Only type 20488 is handled and removed from the sticky store; other ActiveWbMsg types,
        // such as those onPageActive records, stay sticky. The panel opens at the message's page,
        // and the server is told page 0.
        if (msg.getMsgType() == 20488) {
            Log.i("shareAoson", "onCloudOpenShare");
            openSharePanel(msg.getShareId(), msg.getPage());
            // 云文档共享
            intentType = DataTypeEnum.DOC;
            InstructManager.startShare(intentType);
            InstructManager.activePage(mHolder.getSelf().getId(), msg.getShareId(), 0);

            mMenuDelegate.setShareBtn(mPresenter.getShareBtnType());
            // Called right after openSharePanel, which leaves a fragment in place in both of its
            // branches.
            mDocFragment.setNoScroll(false);
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMultiLanguageUpdate(ExtrasMsg msg) {
        if (msg.getMsgType() != 20501) {
            return;
        }

        // The user and language list are added to the conference, with defaults of 0 and "zh". The
        // sticky message is removed only when it carries extras.
        Bundle data = msg.getExtras();
        if (data != null) {
            long uid = data.getLong("multi_language_update_uid", 0);
            String languages = data.getString("multi_language_update_languages", "zh");
            Conf conf = Holder.getInstance().getConf();
            if (conf != null) {
                conf.addMultiLanguageUser(uid, languages);
            }
            EventBus.getDefault().removeStickyEvent(msg);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultilingualSwitch(ExtrasMsg msg) {

        if (msg.getMsgType() != 20518) {
            return;
        }

        Bundle data = msg.getExtras();
        if (data != null) {
            // Example: language "zh-CN" with mSpeakerMode 1 gives XF and type 0; "zh-CN" in
            // speaker mode gives MS and type 0; "en-us" gives MS and type 1; any other string,
            // including "en-US", since the comparison is exact, gives MS and type 0.
            boolean open = data.getBoolean("multi_switch", false);
            //选择翻译引擎和语言类型：中文且多人模式用科大讯飞，其余用微软
            String language = SPUtil.getMultiLanguages(getApplicationContext());
            int which = TextUtils.equals(language, "zh-CN") && mSpeakerMode == 1 ? WHICH_TRANSLATER_XF : WHICH_TRANSLATER_MS;
            int type = TextUtils.equals(language, "zh-CN") ? 0 : (TextUtils.equals(language, "en-us") ? 1 : 0);//0表示中文 1表示英文
            if (mSubtitleManager != null) {
                if (open) {
                    switchTranslater(true, which, type);
                } else {
                    // Closing passes the current translater, so mCurrentTranslater keeps its
                    // value. Nothing changes when mSubtitleManager is null, which is the case with
                    // translation off.
                    switchTranslater(false, mCurrentTranslater, type);
                }
            }
        }
    }

    /**
     * 开启翻译引擎
     * @param open  true - 开启翻译引擎  ;  false -  关闭翻译引擎
     * @param which 需要开启的翻译引擎   WHICH_TRANSLATER_XF（科大讯飞）  WHICH_TRANSLATER_MS（微软）
     * @param type 语言类型         0表示中文  1表示英文
     */
    private void switchTranslater(boolean open, int which,int type) {
        // The open flag and engine are recorded before any engine is started or stopped.
        mSpeechIsOpen = open;
        mCurrentTranslater = which;
        if (open) {
            if (which == WHICH_TRANSLATER_XF) {
                // XF path: the XF recognizer is selected, MS is told to stop, and XF is started.
                SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.I_FLY);
                //关闭微软的识别器
                ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.STOP);
                //打开讯飞的翻译引擎
                mIflyRecon.start();
                // XF reports no start of its own, so the dialog's restart is cleared as MS's start
                // clears it.
                onStartSpeech();
                XviewLog.ai("讯飞识别器打开 which = "+which);
            } else if (which == WHICH_TRANSLATER_MS) {
                SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.MICROSOFT);
                // MS path: the loading view shown here is dismissed by onStartSpeech when the
                // recognizer reports that it has started. A running XF recognizer is stopped
                // first.
                showLoading(null);
                if(mIflyRecon !=null && ! mIflyRecon.isStop()){
                    mIflyRecon.stop();
                }
                //打开微软的翻译引擎
                if(type == 0){//中文
                    ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.CHINESE);
                } else if(type == 1){//英文
                    ISpeechAsyncDataHelper.getInstance().send(SpeechInstruct.ENGLISH);
                }
                XviewLog.ai("微软识别器打开 which = "+which+" language = "+type);
            }
        } else {
            // Closing resets the recognizer to DEFAULT and stops whichever engines report that
            // they are running, so calling it with both stopped does nothing.
            SpeechDataManager.getInstance().selectRecognizer(SpeechDataManager.Recognizer.DEFAULT);
            //关闭讯飞翻译引擎
            if(mIflyRecon !=null && ! mIflyRecon.isStop()){
                IflyRecogn.Instance.stop();
                XviewLog.ai("讯飞识别器停止 which = "+mCurrentTranslater);
            }
            //关闭微软翻译引擎
            if (ISpeechAsyncDataHelper.getInstance().isStart()) {
                ISpeechAsyncDataHelper.getInstance().stop();
                XviewLog.ai("微软识别器停止 which = "+mCurrentTranslater);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultilingualSubtitleSwitch(ExtrasMsg msg) {

        if (msg.getMsgType() != 20502) {
            return;
        }
        Bundle data = msg.getExtras();
        if (data != null) {
            // Without the key the status falls back to STATUS_CLOSE; nothing happens when there is
            // no subtitle manager.
            int status = data.getInt("multi_languages_subtitle_switch", SubtitleStatus.Companion.getSTATUS_CLOSE());
            if (mSubtitleManager != null) {
                mSubtitleManager.switchSubtitle(status);
            }
        }
    }

    @Override
    public void closeMultilingualSubtitleMenu() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateContent(ExtrasMsg msg) {
        // 20503 carries a finished translation: an empty target falls back to the source text, the
        // pair is cached with the speaker's nickname, and the subtitle is shown with the final
        // flag set.
        if (msg.getMsgType() == 20503) {
            Bundle data = msg.getExtras();
            if (data != null) {
                String srcText = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, "");
                String targetText = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, "");
                String uid = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_UID, "");
                String filename = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND, "");
                String id = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID, "");

                String nickName = "";
                // The uid arrives as a string and is parsed to look up the client; an unknown
                // client leaves the nickname empty.
                Client client = Holder.getInstance().getClient(Long.parseLong(uid));
                if (client != null) {
                    nickName = client.getNickName() + "";
                }
               targetText = TextUtils.isEmpty(targetText) ? srcText : targetText;
                // 更新缓存字幕
                mSubtitleManager.updateCancheSubtitle(new MultilingualSubtitle(uid,nickName,srcText+"",targetText+""));
                // 接收到翻译结果 后更新字幕
               mSubtitleManager.updateTransSubtitle(nickName,targetText+"",true);
           }

        }else if(msg.getMsgType() == 20514){
            Bundle data = msg.getExtras();
            if (data != null) {
                String uid = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_UID, "");
                String nickName = "";
                Client client = Holder.getInstance().getClient(Long.parseLong(uid));
                if (client != null) {
                    nickName = client.getNickName() + "";
                }
                String srcText = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SRCTEXT, "");
                String targetText = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_TARGETTEXT, "");
                String filename = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_SOUND, "");
                String id = data.getString(MULTI_LANGUAGES_SUBTITLE_UPDATE_FILEID, "");
                targetText = TextUtils.isEmpty(targetText) ? srcText : targetText;
                // 断句翻译结果更新字幕
                mSubtitleManager.updateTransSubtitle(nickName,targetText+"",false);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerSoundToText(RecMsg msg) {
        if(msg != null){
            // 20504 and 20512 with non-empty text update the source subtitle as final; 20505
            // updates it as partial, and any text is passed on.
            if((msg.msgType == 20504 || msg.msgType == 20512) && !TextUtils.isEmpty(msg.msg)){
                //更新原文字幕
                Client client = Holder.getInstance().getClient(Long.parseLong(msg.uid));
                String nickName = "";
                if (client != null) {
                    nickName = client.getNickName() + "";
                }
                mSubtitleManager.updateSrcSubtitle(nickName,msg.msg,true);
            }else if(msg != null && msg.msgType == 20505){
                //更新原文字幕
                Client client = Holder.getInstance().getClient(Long.parseLong(msg.uid));
                String nickName = "";
                if (client != null) {
                    nickName = client.getNickName() + "";
                }
                mSubtitleManager.updateSrcSubtitle(nickName,msg.msg+"",false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleBackground(ExtrasMsg msg) {
        // 24579 sets the subtitle background from the Subtitle_Background extra, which defaults to
        // 0.
        if(msg.getMsgType() == 24579){
            if(mSubtitleManager != null){
                int position = msg.getExtras().getInt("Subtitle_Background",0);
                mSubtitleManager.setSubtitleBackground(position);
            }
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleTextSize(NormalMsg msg) {
        if(msg.getMsgType() == 20513){
            if(mSubtitleManager != null){
                // The size comes from the static Holder.subtitleTextSize, not from the message, so
                // it has to be set before 20513 is posted.
                mSubtitleManager.changeSubtitleTextSize(Holder.subtitleTextSize);
            }
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onSubtitleLanguageSwitcher(ExtrasMsg msg) {
        // Sticky and not removed here, so the last 20515 message is delivered again on each
        // registration.
        if (msg.getMsgType() == 20515) {
            if(mSubtitleManager != null && msg != null){
                Bundle bundle = msg.getExtras();
                if(bundle != null){
                    int type = bundle.getInt("LanguageSwitcher",1);
                }
            }

        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitlePos(ExtrasMsg msg) {
        // Positions 0 to 3 map to full-center, full-left, top-scroll and bottom-scroll; other
        // values change nothing, and a missing key counts as 1.
        if (msg.getMsgType() == 20516) {
            if(mSubtitleManager != null && msg != null){
                Bundle bundle = msg.getExtras();
                if(bundle != null){
                    int type = bundle.getInt("Subtitle_Pos",1);
                    switch (type){
                        case 0:
                            mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_CENTER());
                            break;
                        case 1:
                            mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_LEFT());
                            break;
                        case 2:
                            mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_TOP_SCROLL());
                            break;
                        case 3:
                            mSubtitleManager.changeSubtitleShowMode(SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_BOTTOM_SCROLL());
                            break;
                    }
                }
            }

        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUpdateSubtitleAlign(ExtrasMsg msg) {
        if (msg.getMsgType() == 20517) {
            if(mSubtitleManager != null && msg != null) {
                // 0 selects full-center and any other value full-left. This sets the same show
                // mode as onUpdateSubtitlePos, so whichever of the two arrives last wins.
                mSubtitleManager.changeSubtitleShowMode(msg.getExtras().getInt("Subtitle_Align") == 0
                        ? SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_CENTER() : SubtitleShowMode.Companion.getMODE_SUBTITLE_SHOW_FULL_LEFT());
            }
        }
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onUpdateProfiles(ExtrasMsg msg) {
        if (msg.getMsgType() == 20519) {
            if(mSubtitleManager != null && msg != null) {
                Bundle bundle = msg.getExtras();
                if (bundle != null) {
                    // The mode is recorded only when a subtitle manager exists. 0 switches
                    // subtitles to speaker mode and 1 to multi-person mode; a running engine is
                    // not switched until the next onMultilingualSwitch.
                    int type = bundle.getInt("multi_profiles_update", 0);
                    mSpeakerMode = type;
                    if(type == 0){//说话人模式
                        mSubtitleManager.changeSubtitleMode(true);
                    }else if(type == 1){//多人模式
                        mSubtitleManager.changeSubtitleMode(false);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMultilingual(NormalMsg msg) {
        // 20520 brings the menu back.
        if(msg.getMsgType() == 20520){
            showMenuDelegate();
        }

    }

    @Override
    protected void onDestroy() {
        // With translation enabled, the translator callbacks are removed and both recognizers are
        // released.
        super.onDestroy();

        if(AppDataUtils.SWITCH_TRANSLATE) {
            SubtitleTranslator.getInstance().unRigister();
            if(mIflyRecon !=null){
                mIflyRecon.destory();
            }
            ISpeechAsyncDataHelper.getInstance().release();
        }
        // A restart still pending would keep the dialog, and this activity, in the main looper.
        if(multilingualDialog!=null){
            // The delayed open message is cleared here as well, because it holds a reference to
            // the dialog.
            multilingualDialog.clearDelayedMsg(MultilingualDialog.MSG_DELAYED_OPEN_MULTILINGUAL);
        }

    }
    //开始识别翻译
    @Override
    public void onStartSpeech() {


        // Reached from the recognizer's status listener, or directly from the XF branch of
        // switchTranslater. It cancels the dialog's pending open message and hides the loading
        // view that the MS branch showed.
        if(multilingualDialog!=null){
            multilingualDialog.clearDelayedMsg(MultilingualDialog.MSG_DELAYED_OPEN_MULTILINGUAL);
        }
        dismissLoading();
    }

    @Override
    public void onLanguageChange(String language) {

    }
}
