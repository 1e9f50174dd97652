/*
 * Lets the user choose how to add a member to a company. The first row opens AddMemberActivity,
 * and the second opens LocalContactListActivity with the flag "company". The third row only shows
 * a not-supported toast. The header's left button closes the screen through AppManager.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AddCompanyUserActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_user);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        headerView
                .setHeader(getString(R.string.add_memeber))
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
     * These ids must match the ones wired in the view binding; the switch tells the three rows
     * apart by the clicked view's id.
     */
    @OnClick({R.id.ll_arm, R.id.ll_mobile, R.id.ll_wexin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_arm:
                startActivity(new Intent(mContext, AddMemberActivity.class));
                break;
            case R.id.ll_mobile:
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                // The "company" flag tells LocalContactListActivity which flow it serves;
                // AddContactActivity opens the same screen with "self".
                intent.putExtra("flag", "company");
                startActivity(intent);
                break;
            case R.id.ll_wexin:
                ToastUtils.showShort(mContext, getString(R.string.not_suppert));
                break;
        }
    }
}
