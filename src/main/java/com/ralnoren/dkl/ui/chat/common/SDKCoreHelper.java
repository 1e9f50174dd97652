/*
 * Wraps SDK setup and login. init starts SDK initialisation, and when the SDK reports it is ready,
 * onInitialized applies the notification options, registers IMChattingHelper as the message
 * receiver and this object as the connection listener, then logs in with the stored user's mobile
 * number. Connection state lives in the singleton's mConnect field: it is set to CONNECTING during
 * init, to the reported state by onConnectState, and to CONNECT_FAILED on an init error, failed
 * validation or logout. After a successful connection, the user's nickname is sent to the SDK;
 * logout clears the login parameters and uninitialises the SDK, so init must run again before the
 * next login.
 */
package com.ralnoren.dkl.ui.chat.common;

import android.content.Context;
import android.util.Log;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.KHBApplication;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.setting.MesNotifyBean;
import com.ralnoren.dkl.ui.chat.utils.LogUtil;
import com.ralnoren.dkl.utils.SpUtils;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;

/**
 * func:SDK功能逻辑封装
 */
public class SDKCoreHelper implements ECDevice.InitListener, ECDevice.OnLogoutListener,
        ECDevice.OnECDeviceConnectListener {

    public static final String TAG = "SDKCoreHelper";

    /**
     * Starts as CONNECT_FAILED, so getConnectState reports no connection before init has run.
     */
    public ECDevice.ECConnectState mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
    private ECNotifyOptions mOptions;
    private ECInitParams mInitParams;
    private Context mContext;

    private static SDKCoreHelper sInstance;

    public static SDKCoreHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SDKCoreHelper();
        }
        return sInstance;
    }

    private SDKCoreHelper() {
        // 初始化通知配置
        initNotifyOptions();
    }

    /**
     * Runs from the constructor and again on every onInitialized, so the notify, shake and voice
     * settings stored through SpUtils are re-read each time they are applied.
     */
    private void initNotifyOptions() {
        if (mOptions == null) {
            mOptions = new ECNotifyOptions();
        }
        MesNotifyBean notify = SpUtils.getMesNotify(KHBApplication.getApp());
        // 设置新消息来是否需要提示
        mOptions.setNewMsgNotify(notify.isMesNotify());
        // 设置通知icon
        mOptions.setIcon(R.drawable.icon_launcher);
        // 设置提示期间时间范围
        mOptions.setSilenceEnable(false);
        // The 23:00 to 08:00 window takes effect only if silence is enabled on the line above.
        mOptions.setSilenceTime(23, 00, 8, 00);
        // 设置通知震动
        mOptions.enableShake(notify.isShake());
        // 设置通知声音
        mOptions.enableSound(notify.isVoice());
    }

    /**
     * 初始化sdk
     */
    public static void init(Context context) {
        // Stores the application context, which onInitialized and onConnectState later read when
        // they look up the stored user info.
        Context applicationContext = KHBApplication.getApp().getApplicationContext();
        getInstance().mContext = applicationContext;
        // If the SDK is already initialised, ECDevice.initial is skipped and onInitialized is
        // called directly, which registers the listeners and logs in again.
        if (!ECDevice.isInitialized()) {
            getInstance().mConnect = ECDevice.ECConnectState.CONNECTING;
            // 第二个参数InitListener用于监听初始化结果
            ECDevice.initial(applicationContext, getInstance());
        } else {
            LogUtil.d(TAG, " SDK has inited , then regist..");
            getInstance().onInitialized();
        }
    }

    @Override
    public void onInitialized() {
        initNotifyOptions();
        ECDevice.setNotifyOptions(mOptions);
        ECDevice.setOnChatReceiveListener(IMChattingHelper.getInstance());
        ECDevice.setOnDeviceConnectListener(this);

        // Fresh parameters are built for each login and keyed by the stored mobile number, the
        // same id IMChattingHelper uses as the sender.
        mInitParams = ECInitParams.createParams();
        mInitParams.reset(); // 重置参数
        mInitParams.setUserid(SpUtils.getUserInfo(getInstance().mContext).getMobile());
        mInitParams.setAppKey("YOUR_APP_KEY");
        mInitParams.setMode(ECInitParams.LoginMode.FORCE_LOGIN);// 强制上线
        // 根据Appkey&Token鉴权
        mInitParams.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        mInitParams.setToken("YOUR_APP_TOKEN");
        mInitParams.setPwd("YOUR_PASSWORD"); // 启动密码
        if (!mInitParams.validate()) {
            // If validation fails, login is skipped and mConnect is marked as failed.
            getInstance().mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
            return;
        }
        ECDevice.login(mInitParams);
    }

    @Override
    public void onError(Exception exception) {
        // Uninitialising the SDK after a failure means a later init call runs ECDevice.initial
        // again instead of going straight to login.
        getInstance().mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
        ECDevice.unInitial();
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void onDisconnect(ECError error) {
    }

    /**
     * 获取长连接状态
     *
     * @return 状态
     */
    public static ECDevice.ECConnectState getConnectState() {
        return getInstance().mConnect;
    }

    /**
     * 连接状态回调
     *
     * @param state     当前状态
     * @param errorInfo 当前错误信息
     */
    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError errorInfo) {
        // The reported state is stored before any branching, so getConnectState reflects every
        // change the SDK reports, including failures.
        getInstance().mConnect = state;
        if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
            if (errorInfo.errorCode == 175004) {
                // 帐号异地登陆
                Log.i("", "==帐号异地登陆");
            } else {
                // 连接状态失败
                Log.i("", "==其他登录失败,错误码：" + errorInfo.errorCode);
            }
        } else if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            Log.i("", "==登陆成功");

            UserInfoBean userBean = SpUtils.getUserInfo(mContext);
            // 设置用户昵称
            PersonInfo personInfo = new PersonInfo();
            personInfo.setNickName(userBean.getNickname());
            ECDevice.setPersonInfo(personInfo, new ECDevice.OnSetPersonInfoListener() {
                @Override
                public void onSetPersonInfoComplete(ECError error, int callbackId) {
                    // Only a 200 code counts as success; any other code is logged as an error.
                    if (200 == error.errorCode) {
                        return;
                    }
                    Log.e("ECSDK_Demo", "set person info fail  , errorCode=" + error.errorCode);
                }
            });
        }
    }

    /**
     * 获取聊天管理器
     *
     * @return 聊天管理器
     */
    public static ECChatManager getECChatManager() {
        ECChatManager ecChatManager = ECDevice.getECChatManager();
        LogUtil.d(TAG, "ecChatManager :" + ecChatManager);
        return ecChatManager;
    }

    /**
     * 检查SDK是否已初始化
     *
     * @return 是否
     */
    public static boolean isInitialized() {
        return ECDevice.isInitialized();
    }


    /**
     * 释放登陆状态
     */
    public static void logout() {
        ECDevice.logout(getInstance());
    }

    @Override
    public void onLogout() {
        getInstance().mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
        // Clears the stored parameters and drops the reference, so the next onInitialized builds
        // new ones before logging in.
        if (mInitParams != null && mInitParams.getInitParams() != null) {
            mInitParams.getInitParams().clear();
        }
        mInitParams = null;
        ECDevice.unInitial();
    }
}
