/*
 * Finds its views directly rather than through annotations, and sends the trimmed name from the
 * header's right button to save. save refuses an empty name; otherwise it sends the name with the
 * stored token and handles the answer on the main thread. Only an "ok" status stores the name
 * locally and closes the screen. Any other status, or a failed request, shows a toast and leaves
 * the screen open.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善公司信息: a company owner whose profile has no company name enters it; it is saved on the
 * server and in the stored profile.
 */
public class CollectUserInfoActivity extends BaseActivity {
    private EditText mEtCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_user_info);
        mEtCompanyName = findViewById(R.id.et_company_name);
        ((HeaderView) findViewById(R.id.header_view)).setHeader(getString(R.string.company_need_get))
                .setLeftText(getString(R.string.back_)).setRightText(getString(R.string.main_save))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        save(mEtCompanyName.getText().toString().trim());
                    }
                });
    }

    private void save(String companyName) {
        // Blank input never reaches the server; the trim in onRightClick makes input of only
        // spaces count as empty.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort(mContext, getString(R.string.main_company_empty));
            return;
        }
        ApiManager.getApiService().updateCompanyName(SpUtils.getToken(mContext), companyName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("ok".equals(bean.getStatus())) {
                        // The stored profile is only updated after the server accepts the name, so
                        // a refused change is not saved locally.
                        SpUtils.saveUserInfo(mContext, "company_name", companyName);
                        finish();
                    } else {
                        ToastUtils.showErrorStatus(mContext, bean.getStatus());
                    }
                }, e -> ToastUtils.showErrorStatus(mContext, e.toString()));
    }
}
