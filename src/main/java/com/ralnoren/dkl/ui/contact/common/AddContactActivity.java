/*
 * Offers two ways to add a personal contact. One is typing a number into a dialog, which is sent
 * through ContactPresenter. The other is picking from the phone's contacts in
 * LocalContactListActivity with the flag "self". The activity serves as the presenter's view,
 * receiving onAddContactSuccess or onError when the request ends, and shows a toast in either
 * case.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.AddContactView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Dialog.InputPhoneDialog;

public class AddContactActivity extends BaseActivity implements AddContactView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_search_mobile)
    LinearLayout llSearchMobile;
    @BindView(R.id.ll_mobile_list)
    LinearLayout llMobileList;
    /**
     * Created in onCreate with this activity as its callback view; only the dialog's listener uses
     * it.
     */
    private ContactPresenter addContactPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        addContactPresenter = new ContactPresenter(this);
        initView();
    }

    private void initView() {
        headerView
                .setHeader(getString(R.string.add_contract))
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

    @OnClick({R.id.ll_search_mobile, R.id.ll_mobile_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_mobile:
                popuAddContactAlertView();
                break;
            case R.id.ll_mobile_list:
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                // The "self" flag sets this flow apart from AddCompanyUserActivity's "company" one
                // on the shared contact list screen.
                intent.putExtra("flag","self");
                startActivity(intent);
                break;
        }
    }

    private void popuAddContactAlertView() {

        // Declared final so the listener below can dismiss this dialog after a valid number is
        // sent.
        final InputPhoneDialog inputPhoneDialog = new InputPhoneDialog(mContext, R.style.normal_dialog).setHeader(getString(R.string.add_contract));
        inputPhoneDialog
                .setOnclickListener(new InputPhoneDialog.OnclickListener() {

                    @Override
                    public void onclick(String inputPhone) {
                        // Only the trimmed length is checked, and digits are not. A 12-character
                        // input with a trailing space trims to 11 and is sent, while 10 or 12 real
                        // characters keep the dialog open and show a toast.
                        if (inputPhone.trim().length() != 11) {
                            ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
                        } else {
                            // Sends the trimmed input with the stored token and fixed values for
                            // the other arguments. The dialog closes before the reply, which
                            // arrives later through onAddContactSuccess or onError.
                            addContactPresenter.addContact(SpUtils.getToken(mContext), "1", inputPhone.trim(), "", "");
                            inputPhoneDialog.dismiss();
                        }
                    }
                });
        inputPhoneDialog.show();
    }

    @Override
    public void onAddContactSuccess(String msg) {
        // The presenter's msg is not shown; a fixed success text is used instead.
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }

}
