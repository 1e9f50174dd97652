/*
 * Hosts the app's main screen: a six-tab RadioGroup swaps cached fragments into frame_main, a
 * release button opens ReleaseActivity, and back asks before closing every activity. On creation
 * it starts the chat SDK (after runtime permissions on Android 6.0+) and uses presenters to fetch
 * user info, conference servers, seeding servers and a version file, and to report device details.
 * Their results come back through the view-interface callbacks below, which save data with SpUtils
 * and configure KhbAgentManager. EventBus drives two follow-ups: a RefreshMain flag that rebuilds
 * the tabs on the next onStart, and a refetch when the network returns while the agent is logged
 * out. The version file is parsed as INI and may show an update dialog that starts a download.
 */
package com.ralnoren.dkl.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.adaptation.GetAdapBean;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.bean.common.ServerListBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.eventbustag.NetMonitoring;
import com.ralnoren.dkl.bean.eventbustag.RefreshMain;
import com.ralnoren.dkl.presenter.AdapPresenter;
import com.ralnoren.dkl.presenter.CommonPresenter;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.presenter.UserInfoPresenter;
import com.ralnoren.dkl.ui.book.NewContactFragment;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.conf.ConfFragment;
import com.ralnoren.dkl.ui.contact.ContactFragment;
import com.ralnoren.dkl.ui.find.FindFragment;
import com.ralnoren.dkl.ui.home.HomeFragment;
import com.ralnoren.dkl.ui.message.MessageFragment;
import com.ralnoren.dkl.ui.release.ReleaseActivity;
import com.ralnoren.dkl.ui.setting.SettingFragment;
import com.ralnoren.dkl.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.dkl.utils.APPUtil;
import com.ralnoren.dkl.utils.App;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.IniReaderHasSection;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SystemUtil;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.utils.VersionUpgradeUtil;
import com.ralnoren.dkl.utils.WriteDiskUtil;
import com.ralnoren.dkl.view.adaptation.GetAdapView;
import com.ralnoren.dkl.view.common.GetCheckVersionView;
import com.ralnoren.dkl.view.common.GetSeedingServerListView;
import com.ralnoren.dkl.view.common.GetServerListView;
import com.ralnoren.dkl.view.conf.GetSelfConfInfoView;
import com.ralnoren.dkl.view.userinfo.UserInfoView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.meituan.android.walle.WalleChannelReader;
import com.yuntongxun.ecsdk.ECDevice;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for every presenter it creates, so all their success callbacks and the shared
 * onError land on this activity.
 */
public class MainActivity extends BaseActivity implements UserInfoView, GetServerListView, GetSelfConfInfoView, GetSeedingServerListView, GetAdapView, GetCheckVersionView {
    @BindView(R.id.rg)
    RadioGroup mRadioGroup;
    private HomeFragment mHomeFragment;
    private NewContactFragment mNewContactFragment;
    private MessageFragment mMessageFragment;
    private SettingFragment mSettingFragment;
    private UserInfoPresenter mUserInfoPresenter;
    private CommonPresenter mGetServerListPresenter, mGetSeedingServerListPresenter;
    private ConfPresenter mGetConfinfoPresenter;
    private ConfFragment mConfFragment;
    private ContactFragment mContactFragment;
    private FindFragment mFindFragment;
    /**
     * Index of the shown tab: home 0, book 1, message 2, conf 3, my 4, find 5. It starts at -1 and
     * is set to 0 by setDefaultFragment during onCreate; it is public so other code can read it.
     */
    public int page_index = -1;
    /**
     * Set by a RefreshMain event and consumed in onStart, which resets it before rebuilding the
     * tabs.
     */
    private boolean isRefreshView = false;
    private boolean isBindService;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    private AdapPresenter mAdapPresenter;
    private AlertView.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Publishes this activity as the global App.context; onDestroy sets it back to null.
        App.context = this;
        ButterKnife.bind(this);
        // Registration is required for the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // On 6.0+ the SDK init waits until the permission request succeeds; below that it runs at
        // once. Both paths skip init when the SDK already reports CONNECT_SUCCESS, so re-creating
        // the activity does not re-initialise a live connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0以上的系统
            ((BaseActivity) mContext).setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    //开始初始化
                    if (SDKCoreHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS) {
                        SDKCoreHelper.init(MainActivity.this);
                    }

                }
            });
            ((BaseActivity) mContext).requestConfPermissions();
        } else if (SDKCoreHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS) {
            SDKCoreHelper.init(MainActivity.this);
        }

        initView();
        mGetConfinfoPresenter = new ConfPresenter(this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);
        mAdapPresenter = new AdapPresenter(this);
        // One CommonPresenter handles both the server list and the version check; the version
        // reply arrives in onSuccess.
        mGetServerListPresenter = new CommonPresenter(this);
        // These two requests and the seeding request go out even with an empty token; only the
        // device report below is guarded by the token check.
        mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
        mGetServerListPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));//版本更新

        mGetSeedingServerListPresenter = new CommonPresenter(this);
        mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
        // Device report: a null Android ID or channel is replaced by "none" so neither is sent as
        // null, and the version code is sent as a string.
        if (!TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            String android_id = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            String apk_key = WalleChannelReader.getChannel(this);
            mAdapPresenter.getAdap(SpUtils.getToken(mContext), "Android", SystemUtil.getSystemVersion(), SystemUtil.getDeviceBrand(), SystemUtil.getSystemModel(), null == android_id ? "none" : android_id, APPUtil.getPackageName(mContext), APPUtil.getVersionCode(mContext) + "", null == apk_key ? "none" : apk_key);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the tab labels after a RefreshMain event and returns to the home tab, since
        // initView ends in setDefaultFragment.
        if (isRefreshView) {
            isRefreshView = false;
            initView();
        }
        // User info is requested on every start, so getUserInfoSuccess and its company-info check
        // run each time the screen comes back to the foreground.
        mUserInfoPresenter.getUserInfo(SpUtils.getToken(mContext));
    }

    private void initView() {
        // The tab labels follow the language in use (it changes through RefreshMain).
        int[] labels = {R.string.main_home, R.string.book_, R.string.main_message, R.string.conf_, R.string.find_, R.string.my_};
        // Assumes the group's first six children are RadioButtons in this order; any other child
        // type there throws ClassCastException.
        for (int i = 0; i < labels.length; i++) {
            ((RadioButton) mRadioGroup.getChildAt(i)).setText(labels[i]);
        }
        ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReleaseActivity.class);
                Bundle bundle = new Bundle();
                // The release screen is opened with the release_empty text under KEY_SHOW_CONTENT.
                String contents = getResources().getString(R.string.release_empty);
                bundle.putString(ReleaseActivity.KEY_SHOW_CONTENT, contents);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Each tab creates its fragment once through getInstance and keeps it in a field, so
        // switching back reuses the same instance.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (checkedId) {
                    case R.id.rb_home:

                        if (mHomeFragment == null) {
                            mHomeFragment = HomeFragment.getInstance();
                        }
                        // replace is skipped when the fragment is already attached, leaving an
                        // empty transaction whose commit changes nothing.
                        if (!mHomeFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mHomeFragment);
                        }
                        page_index = 0;
                        break;

                    case R.id.rb_book:
                        if (mContactFragment == null) {
                            mContactFragment = ContactFragment.getInstance();
                        }
                        if (!mContactFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mContactFragment);
                        }
                        page_index = 1;
                        break;
                    case R.id.rb_message:
                        if (mMessageFragment == null) {
                            mMessageFragment = MessageFragment.getInstance();
                        }
                        if (!mMessageFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mMessageFragment);
                        }
                        page_index = 2;
                        break;
                    case R.id.rb_conf:
                        if (mConfFragment == null) {
                            mConfFragment = ConfFragment.getInstance();
                        }
                        if (!mConfFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mConfFragment);
                        }
                        page_index = 3;
                        break;
                    case R.id.rb_find:
                        if (mFindFragment == null) {
                            mFindFragment = FindFragment.getInstance();
                        }
                        if (!mFindFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mFindFragment);
                        }
                        // Note the numbering: find maps to 5 and my to 4.
                        page_index = 5;
                        break;
                    case R.id.rb_my:
                        if (mSettingFragment == null) {
                            mSettingFragment = SettingFragment.getInstance();
                        }
                        if (!mSettingFragment.isAdded()) {
                            transaction.replace(R.id.frame_main, mSettingFragment);
                        }
                        page_index = 4;
                        break;
                    default:
                        break;
                }
                transaction.commit();
            }
        });
        // Runs after the listener is attached, so checking rb_home can also fire it.
        setDefaultFragment();
    }


    private void setDefaultFragment() {
        // RadioGroup.check fires the listener only when the checked id changes. On first setup
        // that already replaces in the home fragment and the replace below commits it again; on a
        // refresh with home already checked, only this replace runs.
        mRadioGroup.check(R.id.rb_home);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.getInstance();
        }
        transaction.replace(R.id.frame_main, mHomeFragment);
        page_index = 0;
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.prompt).setMessage(getResources().getString(R.string.leave_the_meeting_treasure)).setPositiveButton(getResources().getString(R.string.certain_), (dialog, which) -> {
            AppManager.getAppManager().finishAllActivity();
        });
        builder.create().show();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Copies the profile fields into one map that SpUtils saves in a single call.
        HashMap<String, String> userInfoMap = new HashMap<>();
        userInfoMap.put("uid", userInfoBean.getUid());
        userInfoMap.put("mobile", userInfoBean.getMobile());
        userInfoMap.put("nickname", userInfoBean.getNickname());
        userInfoMap.put("email", userInfoBean.getEmail());
        userInfoMap.put("face", userInfoBean.getFace());
        userInfoMap.put("selfConf", userInfoBean.getSelf_conf());
        userInfoMap.put("confName", userInfoBean.getConf_name());
        userInfoMap.put("normal_password", userInfoBean.getNormal_password());
        //声音麦克风开启状态管理
        userInfoMap.put("audio_auto_link", userInfoBean.getAudio_auto_link());
        userInfoMap.put("auto_silence", userInfoBean.getAuto_silence());
        //视频摄像头 开启状态管理
        userInfoMap.put("auto_camera_on", userInfoBean.getAuto_camera_on());
        userInfoMap.put("show_conf_duration", userInfoBean.getShow_conf_duration());
        //美颜设置SWITCH的状态
        userInfoMap.put("beauty_camera", userInfoBean.getBeauty_camera());
        //公司名称
        userInfoMap.put("company_name", userInfoBean.getCompany_name());
        userInfoMap.put("premium", userInfoBean.getPremium());
        userInfoMap.put("role", userInfoBean.getRole());
        SpUtils.saveUserInfo(mContext, userInfoMap);
        // is_owner, a number compared with 1 below, is saved by its own call.
        SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
        // An owner account with an empty company name is sent to CollectUserInfoActivity; because
        // onStart re-fetches user info, the prompt comes back on each start until the server
        // returns a company name.
        if (TextUtils.isEmpty(userInfoBean.getCompany_name()) && userInfoBean.getIs_owner() == 1) {
            //非（公司vip用户必返回公司信息）数据丢失，需要重新收集完善
            ToastUtils.showShort(mContext, getString(R.string.company_need_get));
            startActivity(new Intent(mContext, CollectUserInfoActivity.class));
        } else {
            LogUtils.i("already existed user info or not owner");
        }
    }

    /**
     * Precondition: the message tab must have been opened at least once, because mMessageFragment
     * is only created there; before that this call throws NullPointerException.
     */
    public void refreshConversationListData() {
        mMessageFragment.getConversationData();
    }

    @Override
    public void onGetServerListSuccess(ServerListBean serviceBean) {

        List<ServerBean> serverList = serviceBean.getList();
        // Every returned server is written through saverConfServerPort; the agent is then pointed
        // at whatever entry getConfServerPort reads back, not directly at the list.
        for (ServerBean serverBean : serverList) {
            LogUtils.e(serverBean.getServerUrl() + "---" + serverBean.getPort());
            SpUtils.saverConfServerPort(mContext, serverBean.getServerUrl(), serverBean.getPort());
        }
        ServerBean serverPort = SpUtils.getConfServerPort(mContext);
        // The stored port is a string, so a non-numeric value makes parseInt throw
        // NumberFormatException. Login starts only when the agent is not already logged in, so
        // repeated server-list replies do not log in twice.
        KhbAgentManager.getInstance().setServer(serverPort.getServerUrl(), Integer.parseInt(serverPort.getPort()));
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            KhbAgentManager.getInstance().login();
        }
    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confBean) {
        // Only the normal password is refreshed from the conference info.
        SpUtils.saveUserInfo(mContext, "normal_password", confBean.getNormal_password());
    }

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean serverListBean) {
        List<ServerBean> serverList = serverListBean.getList();
        // Needs at least two entries: indexes 0 and 1 become the two seeding servers, a shorter
        // list throws IndexOutOfBoundsException, and any further entries are ignored.
        KhbAgentManager.getInstance().setSeedingServer(serverList.get(0).getServerUrl(), serverList.get(0).getPort(), serverList.get(1).getServerUrl(), serverList.get(1).getPort());
    }

    @Override
    public void onError(String error) {
        // Shared error path for every presenter wired to this activity, so any failed request
        // shows the same kind of toast.
        ToastUtils.showErrorStatus(mContext, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshMain event) {
        // Only marks the tabs as stale; the rebuild happens in the next onStart.
        isRefreshView = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNetChangeState(NetMonitoring event) {
        LogUtils.e("Eventbus msg :  NetMonitoring：" + event.isNetStatus());
        // Refetches only when the network is back, the agent is logged out and a token exists; the
        // server-list reply then logs the agent in again. The version check and device report are
        // not repeated.
        if (event.isNetStatus() && !KhbAgentManager.getInstance().isLoginServer() && !TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            mUserInfoPresenter.getUserInfo(SpUtils.getToken(mContext));
            mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));
            mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.context = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onGetAdapSuccess(GetAdapBean bean) {

    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // The version-check reply is an INI file written to disk; a null file means the write
        // failed, and the method stops after the toast.
        File file = WriteDiskUtil.writeResponseBodyToDisk(responseBody);
        if (null == file) {
            ToastUtils.showShort(mContext, "更新文件下载失败");
            return;
        }
        try {

            IniReaderHasSection iniReaderHasSection = new IniReaderHasSection(file);
            String fileName = VersionUpgradeUtil.getStringData(iniReaderHasSection, "name");
            // An empty name means the file describes no update, so no dialog appears.
            if (!android.text.TextUtils.isEmpty(fileName)) {
                String updatecontent = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatecontent");
                String updatelink = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatelink");
                int version = VersionUpgradeUtil.getIntData(iniReaderHasSection, "version");
                int isforce = VersionUpgradeUtil.getIntData(iniReaderHasSection, "isforce");
                int currentCode = APPUtil.getVersionCode(mContext);
                // The stored "version" is the release the user chose to ignore (case -1 in
                // initUpdate). For example, a stored 12 with server version 12 returns here, while
                // server version 13 goes on to initUpdate.
                if (SpUtils.getInt(mContext, "version") >= version) {
                    return;
                } else {
                    initUpdate(version, currentCode, isforce, fileName, updatecontent, updatelink);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update dialog only when the offered version is newer than the installed code:
     * version 13 against installed 12 shows it, 12 against 12 does nothing. mandatoryUpdate 0 adds
     * the ignore button; 1 leaves only the confirm button.
     */
    public void initUpdate(int version, int currentCode, int mandatoryUpdate/*0:非强制 1: 强制*/, String fileName, String updatecontent, String updateLink) {

        if (version > currentCode) {
            mBuilder = new AlertView.Builder();
            mBuilder.setMessage(updatecontent, "left");
            if (0 == mandatoryUpdate) {
                mBuilder.setCancelText(getString(R.string.ignore_));
            }
            mBuilder.setContext(mContext)
                    .setTitle("检测更新")//设置标题
                    .setStyle(AlertView.Style.Alert)
                    .setDestructive("确定")
                    .setOnItemClickListener((o, position) -> {

                        // Position -1 is handled as the ignore button and 0 as the confirm button.
                        switch (position) {
                            case -1: {
                                // Passes the ignored version to SpUtils.addInt under the same key
                                // that onSuccess compares, so that release is not offered again.
                                SpUtils.addInt(mContext, "version", version);
                            }


                            break;
                            case 0: {
                                ServerBean serverPort = SpUtils.getServerPort(mContext);
                                String downloadServerUrl = "http://" + serverPort.getServerUrl() + ":" + serverPort.getPort() + "/update/" + fileName;
                                // A non-empty updatelink is joined directly to the file name, so
                                // it must end with its own separator; old APKs are removed only on
                                // the fallback path.
                                if (!TextUtils.isEmpty(updateLink)) {
                                    bindService(updateLink + fileName);
                                } else {
                                    bindService(downloadServerUrl);
                                    APPUtil.removeOldApk(mContext);
                                }


                            }
                            break;
                            default:
                                break;
                        }
                    }).build().setCancelable(true).show();
        }
    }
}
