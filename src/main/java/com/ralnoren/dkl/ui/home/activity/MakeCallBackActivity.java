/*
 * Collects a name, phone number, company and free-text note for a callback request and sends them
 * through CompanyPresenter. Text watchers on three fields only warn with a toast when input runs
 * long; they neither cut the text nor block submission. The submit handler checks the fields in
 * order and, once all pass, submits with the saved token. The presenter then calls
 * onSubmitInfoSuccess, which swaps the form for a success image, or onError, which shows a failure
 * toast and keeps the form.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.ui.home.CompanyPresenter;
import com.ralnoren.dkl.ui.home.SubmitInfoView;
import com.ralnoren.dkl.ui.home.bean.SubmitResultBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MakeCallBackActivity extends BaseActivity implements SubmitInfoView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.input_name)
    EditText mInputName;
    @BindView(R.id.input_phone)
    EditText mInputPhone;
    @BindView(R.id.input_company)
    EditText mInputCompany;
    @BindView(R.id.input_other)
    EditText mInputOther;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.iv_success)
    ImageView mIvSuccess;
    @BindView(R.id.normal_layout)
    LinearLayout mNormalLayout;

    /**
     * Built in onCreate with this activity as its SubmitInfoView, so results arrive through
     * onSubmitInfoSuccess and onError.
     */
    private CompanyPresenter mSubmitPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_call_back);
        ButterKnife.bind(this);
        mSubmitPresenter = new CompanyPresenter(this);

        initView();

        //初始化为正常状态
        updateLayout(false);
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.make_call_back))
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

        mInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 8 trimmed characters shows a toast after every further edit. The text
                // is kept, and submit does not check this length again.
                if (mInputName.getText().toString().trim().length() > 8) {
                    ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.name_cannot_too_long));
                }
            }
        });

        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 11 trimmed characters warns the user. The real format check happens at
                // submit time through CommonUtils.isMobileNO.
                if (mInputPhone.getText().toString().trim().length() > 11) {
                    ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.mobile_phont_incorrect));
                }
            }
        });

        mInputCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 8-character warning as the name field, with its own message.
                if (mInputCompany.getText().toString().trim().length() > 8) {
                    ToastUtils.showShort(MakeCallBackActivity.this, getString(R.string.company_cannot_too_long));
                }
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        String name = mInputName.getText().toString().trim();
        String phone = mInputPhone.getText().toString().trim();
        String companyName = mInputCompany.getText().toString().trim();
        String otherInfo = mInputOther.getText().toString().trim();

        // Checks run in a fixed order, and only the first failure is shown: empty name, then
        // invalid phone, then empty company.
        if (name.length() ==0){
            ToastUtils.showShort(this, getString(R.string.name_not_null));
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastUtils.showShort(this, getString(R.string.please_input_certain_phoneoraccount));
        } else if (companyName.length() == 0) {
            ToastUtils.showShort(this, getString(R.string.department_name_not_null));
        } else {
            String token = SpUtils.getToken(this);
            // The second argument is always empty, and the sixth is fixed at 49; the note may be
            // empty.
            mSubmitPresenter.submitInfo(token, name, "", phone, companyName, 49, otherInfo);
        }
    }

    @Override
    public void onSubmitInfoSuccess(SubmitResultBean submitResultBean) {
        //提交成功，需要更新为提交成功状态
        updateLayout(true);
    }

    @Override
    public void onError(String msg) {

        // The server message in msg is not shown; a generic failure toast appears, and the form
        // stays visible so the user can try again.
        ToastUtils.showShort(this, getString(R.string.submit_failure));
    }

    /**
     * Shows exactly one of the two: the form when false, or the success image when true.
     */
    private void updateLayout(boolean isSuccess) {
        if (isSuccess) {
            mNormalLayout.setVisibility(View.GONE);
            mIvSuccess.setVisibility(View.VISIBLE);
        } else {
            mNormalLayout.setVisibility(View.VISIBLE);
            mIvSuccess.setVisibility(View.GONE);
        }
    }
}
