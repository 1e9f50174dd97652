/*
 * Runs the About screen: it shows the app's version name, opens the feedback screen, offers to
 * share the app by SMS, opens a web page and checks for updates. The version check goes through
 * CommonPresenter, which calls back onSuccess with a response body or onError with a message.
 * onSuccess writes the body to a file and reads it with IniReaderHasSection. When a name entry is
 * present, it passes the server version, local version code, force flag, name, notes and link to
 * initUpdate. initUpdate builds one alert that either reports the app is current or offers a
 * download started through bindService.
 */
package com.ralnoren.dkl.ui.setting.item.about;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.presenter.CommonPresenter;
import com.ralnoren.dkl.utils.APPUtil;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.IniReaderHasSection;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.utils.VersionUpgradeUtil;
import com.ralnoren.dkl.utils.WriteDiskUtil;
import com.ralnoren.dkl.view.common.GetCheckVersionView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 关于   actvity
 */

public class AboutActivity extends BaseActivity implements GetCheckVersionView {


    @BindView(R.id.ll_send_call_back)
    LinearLayout llSendCallBack;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_see_from)
    LinearLayout llSeeFrom;


    /**
     * Created in onCreate with this activity as its view, so its results arrive in onSuccess and
     * onError.
     */
    private CommonPresenter checkVersionPresenter;

    private ProgressDialog progressDialog;
    private VersionUpgradeUtil mUpgradeUtil;
    private int versionName;
    private String apkname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        ButterKnife.bind(this);
        initHeaderView();
        // The version name is shown as soon as the screen opens. The update check runs only when
        // its row is tapped.
        tvVersion.setText(CommonUtils.getVersionName(mContext));
        checkVersionPresenter = new CommonPresenter(this);
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.about))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });

    }


    /**
     * One handler serves five rows, and the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_send_call_back, R.id.ll_recommend, R.id.ll_score, R.id.ll_see_from, R.id.ll_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_send_call_back:
                Intent intent = new Intent(mContext, AboutCallBackActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_recommend:
                popupSendRecommend();
                break;
            case R.id.ll_score:
                break;
            case R.id.ll_see_from:
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://www.vendor-site.example");
                mIntent.setData(content_url);
                startActivity(mIntent);
                break;
            case R.id.ll_check_version:
                // Sends the stored token to the presenter. The reply comes back later through
                // onSuccess or onError, not from this call.
                checkVersionPresenter.getiGetCheckVersion(SpUtils.getToken(mContext));
                break;
        }
    }

    /**
     * Shows an action sheet whose only option, at position 0, passes an empty recipient and the
     * long_text_7 string to CommonUtils.sendSms. Cancel just dismisses the sheet.
     */
    private void popupSendRecommend() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.send_short_msg))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            CommonUtils.sendSms(mContext, "", getString(R.string.long_text_7));
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }


    @Override
    public void onSuccess(ResponseBody result) {
        // The body is saved to disk first. A null file means the write failed, so the user gets a
        // short toast and no parsing is attempted.
        File file = WriteDiskUtil.writeResponseBodyToDisk(result);
        if (file == null) {
            ToastUtils.showShort(mContext, "更新文件下载失败");
            return;
        }
        try {
            IniReaderHasSection iniReaderHasSection = new IniReaderHasSection(file);
            String strname = VersionUpgradeUtil.getStringData(iniReaderHasSection, "name");
            // An empty or missing name entry means there is no update information, and no dialog
            // is shown at all.
            if (!TextUtils.isEmpty(strname)) {
                String updatecontent = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatecontent");
                String updateurl = VersionUpgradeUtil.getStringData(iniReaderHasSection, "updatelink");
                int version = VersionUpgradeUtil.getIntData(iniReaderHasSection, "version");
                int isforce = VersionUpgradeUtil.getIntData(iniReaderHasSection, "isforce");
                //弹窗提示
                initUpdate(version, APPUtil.getVersionCode(mContext), isforce, strname, updatecontent, updateurl);
            }
        } catch (IOException e) {
            // An IOException while reading the file is only printed, and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Builds the update dialog. Example: a serverVersion of 12 against a localVersion of 12 or
     * higher shows the already-current message with a no-op listener. A serverVersion of 13
     * against 12 shows updateContent left-aligned, and the confirm button then starts a download.
     * An isforce of 0 adds a cancel button; any other value leaves only confirm.
     */
    public void initUpdate(int serverVersion, int localVersion, int isforce, String name, String updateContent, String link) {
        AlertView.Builder builder = new AlertView.Builder();
        if (serverVersion <= localVersion) {
            builder.setMessage("已是最新版本")
                    .setOnItemClickListener((o, position) -> {
                    });
        } else {
            builder.setMessage(updateContent, "left")
                    .setOnItemClickListener((o, position) -> {
                        switch (position) {
                            case 0:
                                // If a download service is already bound, a toast says the package
                                // is downloading instead of starting a second download.
                                if (isBindService) {
                                    ToastUtils.showLong(mContext, "正在下载安装包");
                                } else {
                                    ServerBean server = SpUtils.getServerPort(mContext);
                                    String url = "http://" + server.getServerUrl() + ":" + server.getPort() + "/update/" + name;
                                    // With a non-empty link, name is appended straight onto it, so
                                    // link must carry its own trailing slash. Only the fallback
                                    // path calls removeOldApk.
                                    if (!com.ralnoren.dkl.utils.TextUtils.isEmpty(link)) {
                                        bindService(link + name);
                                    } else {
                                        bindService(url);
                                        APPUtil.removeOldApk(mContext);
                                    }
                                }
                                break;
                        }
                    });
        }
        // Any value other than 0 leaves the dialog without a cancel button.
        if (isforce == 0) {
            builder.setCancelText(getString(R.string.cancel_));
        }
        builder.setContext(mContext)
                .setTitle("检测更新")
                .setStyle(AlertView.Style.Alert)
                .setDestructive("确定")
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onError(String errorMsg) {
        // The presenter's error message is shown to the user unchanged.
        ToastUtils.showShort(mContext, errorMsg);
    }
}
