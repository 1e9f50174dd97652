/*
 * Sets up full-screen, keep-screen-on conference activities, prepares the local camera capture
 * config and runs the exit-conference flow for its subclasses. onCreate sets the window, inflates
 * the subclass layout, probes camera devices into the shared LocaSurfaceView config, then calls
 * initView, initData and initCore in that order before registering for EventBus events. An exit
 * starts from the back button's confirm dialog or from a NormalMsg event: loading is shown, the
 * subclass stops its own sharing, then InstructManager is told to exit. The exit reply event
 * either repeats that cleanup or closes the activity, and onDestroy releases the Holder state and
 * dispatches the exit model.
 */
package com.fenronix.khb.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.core.VideoCaptureDevInfo;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.ExtrasMsgKey;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.ui.widget.dialog.PDialog;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomInEnter;
import com.fenronix.khb.ui.widget.dialog.animation.ZoomOutExit;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private PDialog mPDialog;
    /**
     * Set only in initLocalDevInfo, true when more than one capture device is found; it gates
     * switchCamera.
     */
    private boolean canSwitchCamera = false;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initCore();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated before initView so subclasses can look up their views there.
        setContentView(getLayoutResId());
        mContext = this;
        // Runs before the subclass hooks, so the capture config is already written when initCore
        // runs.
        sendLocalDevInfo();
        initView();
        initData();
        initCore();
        // Registered last, so subscriber methods get no events until all init hooks have finished.
        EventBus.getDefault().register(this);
    }

    private void sendLocalDevInfo() {
        initLocalDevInfo();//准备本地视频设备信息
    }

    protected void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Only "zh" and "en" map to fixed locales; any other value falls back to the system
        // default, the first entry of LocaleList on API 24 and up. A null language throws
        // NullPointerException from the string switch.
        switch (language) {
            case "zh":
                configuration.locale = Locale.CHINESE;
                resources.updateConfiguration(configuration, dm);
                break;
            case "en":
                configuration.locale = Locale.ENGLISH;
                resources.updateConfiguration(configuration, dm);
                break;
            default:
                configuration.locale = Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0) : Locale.getDefault();
                resources.updateConfiguration(configuration, dm);
                break;
        }
    }

    public void showLoading(String msg) {
        // Created lazily and reused; each call replaces the message on the same dialog.
        if (mPDialog == null) {
            mPDialog = new PDialog(this);
        }
        mPDialog.setMsg(msg);
        mPDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no loading dialog has been created yet.
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
    }

    private NormalDialog mExitDialog;

    protected void showExitConfConfirm() {
        // Built and styled once, then cached; later calls only show it again.
        if (null == mExitDialog) {
            mExitDialog = new NormalDialog(this);
            mExitDialog.content(getString(R.string.exit_meeting)).style(1).titleTextSize(20).title(getString(R.string.tip))
            .widthScale(.5f)
            .heightScale(.5f)
            .showAnim(new ZoomInEnter()).dismissAnim(new ZoomOutExit());
            // The first listener only closes the dialog; the second also shows the loading dialog
            // and starts the exit.
            mExitDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override public void onBtnClick() {
                        mExitDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override public void onBtnClick() {
                        mExitDialog.dismiss();
                        showLoading(getString(R.string.exit_tip));
                        cleanExitConf();
                    }
                });
            mExitDialog.titleTextColor(getResources().getColor(R.color.dialog_title_color));
            mExitDialog.btnTextColor(getResources().getColor(R.color.dialog_left_btn_color), getResources().getColor(R.color.dialog_right_btn_color));
        }
        mExitDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExternalExitConf(NormalMsg msg) {
        // Both this handler and onExitConfSuccess receive every NormalMsg, so each filters on its
        // own type code; this one starts the same exit as the dialog without asking.
        if (msg.getMsgType() == 20500) {
            showLoading(getString(R.string.exit_tip));
            cleanExitConf();
        }
    }

    protected void cleanExitConf() {
        // The subclass must stop its own sharing before the exit instruction is sent.
        stopShareOnExitIfSelfSharing();
        InstructManager.exitConf();
    }

    //会议退出消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitConfSuccess(NormalMsg msg) {
        if (msg.getMsgType() == 16389) {
            // With this arg1 value the exit is sent again and the loading dialog stays up; any
            // other value ends the flow by dismissing loading and finishing.
            if (msg.getArg1() == 20489L) {
                cleanExitConf();
            } else {
                dismissLoading();
                finish();
            }
        }
    }

    //由子类实现如果在共享会自己退出的会进行停止共享的操作;
    protected abstract void stopShareOnExitIfSelfSharing();

    @Override
    protected void onDestroy() {
        // Unregistered first so no event handler runs on an activity being torn down.
        EventBus.getDefault().unregister(this);
        Holder.getInstance().exitConfRelease();
        KhbLog.e("destory");
        super.onDestroy();
        // Runs after super.onDestroy and reads the temp exit model after exitConfRelease has run.
        ConfAgent.getInstance().dispatchExitConfMsg(Holder.getInstance().getTempExitConfModel());
    }

    private void initLocalDevInfo() {
        VideoCaptureDevInfo mVideoCaptureDevInfo = VideoCaptureDevInfo.CreateVideoCaptureDevInfo();
        // With no device info the config is left untouched and canSwitchCamera stays false.
        if (mVideoCaptureDevInfo == null) {
            return;
        }

        List<VideoCaptureDevInfo.VideoCaptureDevice> videoDeviceList = mVideoCaptureDevInfo.deviceList;

        // For example, one device gives canSwitchCamera false and a rear-camera config; two
        // devices give both true. The first device is always made the default.
        if (null != videoDeviceList && videoDeviceList.size() != 0) {
            canSwitchCamera = videoDeviceList.size() > 1;
            mVideoCaptureDevInfo.SetDefaultDevName(videoDeviceList.get(0).deviceUniqueName);
            initPreviewParams(videoDeviceList.size() >= 2);//给前台初始化摄像头采集参数。结果有多少显示多少。
        } else {
            KhbLog.e("obtain camera error");
        }
    }


    private void initPreviewParams(boolean enabeleFrontCam) {
        LocaSurfaceView.VideoConfig videoConfig = LocaSurfaceView.getInstance().getVideoConfig();

        videoConfig.videoWidth = 640;
        // 640x368 in landscape; the two values are swapped to 368x640 when not landscape.
        videoConfig.videoHeight = 368;

        if (!InstructManager.LANDSCAPE) {
            videoConfig.videoWidth = 368;
            videoConfig.videoHeight = 640;
        }

        // 800 * 1024 gives 819200.
        videoConfig.videoBitRate = 800 * 1024;
        videoConfig.videoFrameRate = 15;
        videoConfig.videoMaxKeyframeInterval = 30;
        videoConfig.enabeleFrontCam = enabeleFrontCam;//仅有多个摄像头时采集默认使用前置摄像头
        LocaSurfaceView.getInstance().setVideoConfig(videoConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConfTipsMsg(TipsMsg msg) {
        T.showShort(this, msg.getMsg());
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it always asks through the exit dialog.
        showExitConfConfirm();
    }


    public void switchCamera(boolean enableFrontCam) {
        // Refused with a toast when fewer than two devices were found; otherwise only the
        // front-camera flag of the shared config changes.
        if (!canSwitchCamera) {
            T.showShort(this, getString(R.string.cant_switch_camera));
            return;
        }
        LocaSurfaceView.VideoConfig videoConfig = LocaSurfaceView.getInstance().getVideoConfig();
        videoConfig.enabeleFrontCam = enableFrontCam;
        LocaSurfaceView.getInstance().setVideoConfig(videoConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeVideoResolution(ExtrasMsg msg) {
        // Ignored unless the Holder has a conference with automatic resolution turned on.
        if (Holder.getInstance() == null || Holder.getInstance().getConf() == null || !Holder.getInstance().getConf().isAutoResolution()) {
            return;
        }
        if (msg.getMsgType() == 20496) {
            Bundle bundle = msg.getExtras();
            if (bundle != null) {
                // Missing keys read as 0, and the three values are only logged.
                int width = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_WIDTH, 0);
                int height = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_HEIGHT, 0);
                int bitRate = bundle.getInt(ExtrasMsgKey.DEVICE_VIDEO_CHANGE_RESOLUTION_BITRATE, 0);

                Log.e("ResolutionLog", "onChangeVideoResolution width : " + width + "height : " + height + "bitRate : " + bitRate);
            }


        }
    }
}
