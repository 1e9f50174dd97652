/*
 * Lets the user edit a conference's name, two passwords and six on/off options, then sends them
 * through a presenter. onCreate reads a ConfBean and an int type from the launching intent and
 * fills the views from them. Type 0 allows editing and sending. Any other type makes the password
 * fields read-only, answers taps with a toast, and turns the complete button into a plain close.
 * Renaming goes through a second screen whose result comes back in onActivityResult. The presenter
 * reports back through onSuccess or onError, which this class implements.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.MaxTextLengthFilter;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.conf.EditSelfConfInfoView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class EditPrivateConfInfoActivity extends BaseActivity implements EditSelfConfInfoView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_conf_name)
    TextView tvConfName;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.tv_conf_id)
    TextView tvConfId;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_conf_name_user_info)
    LinearLayout llConfNameUserInfo;
    @BindView(R.id.cniv_public_conf)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;

    /**
     * Built with this activity as its view, so the presenter can call onSuccess or onError here.
     */
    private ConfPresenter mEditSelfConfInfoPresenter;
    private UserInfoBean userInfo;
    private ConfBean mConfBean;
    /**
     * Read from the "type" extra and defaults to 0 when absent; 0 is the only value that lets
     * edits be sent.
     */
    private int mType;
    @BindView(R.id.tv_live_id)
    TextView tvLiveId;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_psd)
    TextView tvLivePsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_conf_info);
        // Binding must follow setContentView so the views exist, and must come before anything
        // touches the bound fields.
        ButterKnife.bind(this);
        mEditSelfConfInfoPresenter = new ConfPresenter(this);
        initHeaderView();
        // userInfo has to be loaded before refreshView, which reads the conference id from it.
        userInfo = SpUtils.getUserInfo(mContext);
        mConfBean = getIntent().getParcelableExtra("confBean");
        mType = getIntent().getIntExtra("type", 0);
        // refreshView dereferences the bean, so a launch without a "confBean" extra fails here.
        refreshView(mConfBean);
    }

    private void refreshView(ConfBean confBean) {
        // Type 0 gets conference wording for the three labels; any other value gets the broadcast
        // wording.
        tvLiveId.setText(getString(mType == 0 ? R.string.self_conf_id : R.string.personal_broadcast_ID));
        tvLiveName.setText(getString(mType == 0 ? R.string.confHomeName : R.string.the_name_of_the_studio));
        tvLivePsd.setText(getString(mType==0?R.string.conf_password: R.string.living_room_pwd));
        // The id shown comes from the stored user info, not from the ConfBean.
        tvConfId.setText(TextUtils.addFlag(userInfo.getSelf_conf()));
        tvConfName.setText(confBean.getName());
        etPassword.setText(confBean.getNormal_password());
        etMainPassword.setText(confBean.getMain_password());

        // Each toggle is checked only when its ConfBean field is exactly the string "1"; "0", null
        // or any other value leaves it unchecked.
        if ("1".equals(confBean.getHost_video())) {
            cnivHostVideo.getmTbtn().setChecked(true);
        } else {
            cnivHostVideo.getmTbtn().setChecked(false);
        }

        if ("1".equals(confBean.getMember_video())) {
            cnivMemberVideo.getmTbtn().setChecked(true);
        } else {
            cnivMemberVideo.getmTbtn().setChecked(false);
        }

        if ("1".equals(confBean.getBefore_host())) {
            cnivBeforeHost.getmTbtn().setChecked(true);
        } else {
            cnivBeforeHost.getmTbtn().setChecked(false);
        }

        if ("1".equals(confBean.getUser_only())) {
            cnivUserOnly.getmTbtn().setChecked(true);
        } else {
            cnivUserOnly.getmTbtn().setChecked(false);
        }

        if ("1".equals(confBean.getLive_conf())) {
            cnivLiveConf.getmTbtn().setChecked(true);
        } else {
            cnivLiveConf.getmTbtn().setChecked(false);
        }

        if ("1".equals(confBean.getPublic_conf())) {
            cnivPublicConf.getmTbtn().setChecked(true);
        } else {
            cnivPublicConf.getmTbtn().setChecked(false);
        }

        // Each call replaces the field's filter list with a single length filter built with a
        // limit of 6.
        etPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        etMainPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});

        //非会议类型时密码不可编辑，点击只提示
        if (mType !=0){
            // With focus disabled, no cursor or keyboard appears, and taps go to the click
            // listeners below instead.
            etMainPassword.setCursorVisible(false);
            etMainPassword.setFocusable(false);
            etMainPassword.setFocusableInTouchMode(false);
            etPassword.setCursorVisible(false);
            etPassword.setFocusable(false);
            etPassword.setFocusableInTouchMode(false);

            etMainPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,getString(R.string.go_edit),Toast.LENGTH_SHORT).show();
                }
            });
            etPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext,getString(R.string.go_edit),Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * The left button closes without saving; the right button sends the edits only when mType is
     * 0.
     */
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.edit_))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        if (mType == 0){
                            String confName = tvConfName.getText().toString();
                            String psd = etPassword.getText().toString().trim();
                            String mainPsd = etMainPassword.getText().toString().trim();
                            // A blank name falls back to the bean's name, blank passwords are sent
                            // as "", and each toggle becomes "1" or "0". The final int is 1 when
                            // the trimmed participant password is empty, otherwise 0. For example,
                            // a field holding "  " trims to "", so "" and 1 are sent.
                            mEditSelfConfInfoPresenter.editSelfCOnfInfo(
                                    SpUtils.getToken(mContext),
                                    TextUtils.isEmpty(confName) ? mConfBean.getName() : confName,
                                    TextUtils.isEmpty(psd) ? "" : psd,
                                    TextUtils.isEmpty(mainPsd) ? "" : mainPsd,
                                    cnivHostVideo.getmTbtn().isChecked() ? "1" : "0",
                                    cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0",
                                    cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0",
                                    cnivUserOnly.getmTbtn().isChecked() ? "1" : "0",
                                    cnivPublicConf.getmTbtn().isChecked() ? "1" : "0",
                                    cnivLiveConf.getmTbtn().isChecked() ? "1" : "0",
                                    TextUtils.isEmpty(psd) ? 1 : 0
                            );
                        }else {
                            // Outside type 0 nothing is sent; the button only closes the screen.
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_conf_name_user_info)
    public void onViewClicked(View view) {
        // Only the name row is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_conf_name_user_info:
                if (mType == 0){
                    Intent intent = new Intent(mContext, EditPrivateConfInfoConfNameActivity.class);
                    intent.putExtra("name", tvConfName.getText());
                    // Request code 0 matches the only case that onActivityResult acts on.
                    startActivityForResult(intent, 0);
                }else {
                    Toast.makeText(mContext,getString(R.string.go_edit),Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only null data is rejected and the result code is not checked, so any returned intent
        // updates the name. A missing "name" extra gives null, which the TextView shows as empty.
        if (data == null) return;
        switch (requestCode) {
            case 0:
                String name = data.getStringExtra("name");
                tvConfName.setText(name);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ConfBean obj) {
        // Saves the trimmed participant password as it stands in the field at success time, not as
        // it appears in the returned bean.
        SpUtils.savePrivateConfPassword(mContext,etPassword.getText().toString().trim());
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // The presenter's message is shown as an error toast and the screen stays open, so the
        // user can retry.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
