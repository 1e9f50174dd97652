/*
 * Shows one contact's details from a UserBean passed in the launching intent and offers actions on
 * that person. onCreate inflates the layout, binds the views, reads the bean, builds a
 * ContactPresenter for deletion and calls initView, which fills the header and hides each row
 * whose value is empty. The bottom buttons either hand the bean to KhbAgentManager or open
 * ChatActivity with a GotoChatIntentBean. The header's right button opens an action sheet that
 * creates a system contact, adds to an existing one, or asks the presenter to delete the contact.
 * The presenter reports back through onDeleteContactSuccess, which closes the screen, or through
 * onError.
 */
package com.ralnoren.dkl.ui.contact.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.view.ChatActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.DeleteContactView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ContactUserListDetailsActivity extends BaseActivity implements DeleteContactView {

    @BindView(R.id.header_view)
    HeaderView headerView;                  //  顶部组件

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;                 // title 名字

    @BindView(R.id.tv_header_title_image)
    TextView tvHeaderTitleImage;            // title 缩略图

    @BindView(R.id.tv_header_company)
    TextView tvHeaderCompany;               // 公司

    // Part 1
    @BindView(R.id.tv_list_company)
    TextView tvListCompany;                 // 公司

    @BindView(R.id.tv_list_name)
    TextView tvListName;                    // 名字

    /**
     * Paired with tvListTellphone: both are hidden together when the mobile number is empty.
     */
    @BindView(R.id.tv_list_tellphone_1)
    TextView tvListTellphone1;

    @BindView(R.id.tv_list_tellphone)
    TextView tvListTellphone;               // 座机

    /**
     * Paired with tvListGroup: both are hidden together when the department is empty or "default".
     */
    @BindView(R.id.tv_list_group_1)
    TextView tvListGroup1;

    @BindView(R.id.tv_list_group)
    TextView tvListGroup;                   // 部门


    @BindView(R.id.tv_list_phone)
    TextView tvListPhone;                   // 手机

    @BindView(R.id.tv_list_email)
    TextView tvListEmail;                   // 邮箱

    @BindView(R.id.ll_company)
    LinearLayout llCompany;                 // 前两项模块

    @BindView(R.id.tv_list_cid)
    TextView tvListCid;                     // 分机号

    /**
     * Paired with tvListPhone and hidden with it when the mobile number is empty.
     */
    @BindView(R.id.tv_list_phone_1)
    TextView tvListPhone1;

    /**
     * Paired with tvListEmail and hidden with it when the email is empty.
     */
    @BindView(R.id.tv_list_email_1)
    TextView tvListEmail1;

    /**
     * Paired with tvListCid and hidden with it when the rid is empty.
     */
    @BindView(R.id.tv_list_cid_1)
    TextView tvListCid1;


    /**
     * Set once in onCreate from the "userBean" extra. Every other method reads it and none
     * replaces it.
     */
    private UserBean mUserBean;
    /**
     * Built with this activity as its DeleteContactView, so delete results come back through
     * onDeleteContactSuccess or onError.
     */
    private ContactPresenter mRemoveContactPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before initView,
        // because initView writes straight into the bound fields.
        setContentView(R.layout.activity_contact_user_list_details);
        ButterKnife.bind(this);
        // Precondition: the launching intent must carry a UserBean under "userBean", since
        // initView and the click handlers use it without a null check.
        mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        mRemoveContactPresenter = new ContactPresenter(this);
        initView();
    }

    private void initView() {
        // The display name falls back from nickname to username, and then to the empty string, so
        // the header, the initials and the name row always get a string.
        String name = mUserBean.getNickname();
        if (TextUtils.isEmpty(name)){
            name=mUserBean.getUsername();
        }
        if (TextUtils.isEmpty(name)) {
            name="";
        }
        //TODO 公共HeaderView显示
        headerView.setHeader(name)
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.more_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        showPopupMenu();
                    }
                });
        // 左上角图标的显示内容
        if (name.length()>=2){
            String result = name.substring((name.length()-2), name.length());
            tvHeaderTitleImage.setText(result);
        }else {
            tvHeaderTitleImage.setText(name);
        }

        tvHeaderCompany.setText(mUserBean.getCompany_name());

        //设置人名
        tvHeaderTitle.setText(name);


        // With no company, the whole llCompany block is hidden. The company, name, landline and
        // department fields are only filled in the else branch.
        if (TextUtils.isEmpty(mUserBean.getCompany_name())) {
            llCompany.setVisibility(View.GONE);
        } else {
            // The company name is inserted into the department_info_s format string.
            tvListCompany.setText(String.format(getString(R.string.department_info_s), mUserBean.getCompany_name()));
            tvListName.setText(name);


            // The landline row shows the mobile number, the same value as the phone row below.
            if (TextUtils.isEmpty(mUserBean.getMobile())) {
                tvListTellphone1.setVisibility(View.GONE);
                tvListTellphone.setVisibility(View.GONE);
            } else {
                tvListTellphone.setText(mUserBean.getMobile());
            }
            // A department named "default" is treated as no department and hidden.
            if (TextUtils.isEmpty(mUserBean.getDepartment_name()) ||
                    "default".equals(mUserBean.getDepartment_name())) {
                tvListGroup.setVisibility(View.GONE);
                tvListGroup1.setVisibility(View.GONE);
            } else {
                tvListGroup.setText(mUserBean.getDepartment_name());
            }
        }
        // This check runs whether or not there is a company, so the phone row depends only on the
        // mobile number.
        if (TextUtils.isEmpty(mUserBean.getMobile())) {
            tvListPhone1.setVisibility(View.GONE);
            tvListPhone.setVisibility(View.GONE);
        } else {
            tvListPhone.setText(mUserBean.getMobile());
        }

        if (TextUtils.isEmpty(mUserBean.getEmail())) {
            tvListEmail1.setVisibility(View.GONE);
            tvListEmail.setVisibility(View.GONE);
        } else {
            tvListEmail.setText(mUserBean.getEmail());
        }

        // The rid value is shown in the cid row.
        if (TextUtils.isEmpty(mUserBean.getRid())) {
            tvListCid1.setVisibility(View.GONE);
            tvListCid.setVisibility(View.GONE);
        } else {
            tvListCid.setText(mUserBean.getRid());
        }
    }


    /**
     * The three bottom buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.iv_bottom_video, R.id.iv_bottom_phone, R.id.iv_bottom_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bottom_video:
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);
                break;
            case R.id.iv_bottom_phone:
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);
                break;
            case R.id.iv_bottom_msg:
                // The chat screen gets a GotoChatIntentBean whose contact id and thread id are
                // both the mobile number.
                Intent intent = new Intent(this, ChatActivity.class);
                GotoChatIntentBean contact = new GotoChatIntentBean();
                contact.setContact_id(mUserBean.getMobile());
                // The chat name falls back from nickname to username and then to the mobile
                // number.
                String name1 = mUserBean.getNickname();
                if (TextUtils.isEmpty(name1)){
                    name1=mUserBean.getUsername();
                }
                if (TextUtils.isEmpty(name1)){
                    name1=mUserBean.getMobile();
                }
                contact.setContact_name(name1);
                contact.setContact_face(mUserBean.getFace());
                contact.setThread_id(mUserBean.getMobile());
                intent.putExtra("contact", contact);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds an action-sheet menu from the header's right button. The delete entry is added only
     * when there is no company name, so position 2 can only be chosen in that case.
     */
    private void showPopupMenu() {
        AlertView.Builder builder = new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_));
        if (TextUtils.isEmpty(mUserBean.getCompany_name())) {
            builder.setDestructive(getString(R.string.create_contract), getString(R.string.add_to_haved_contract), getString(R.string.delete_contract));
        } else {
            builder.setDestructive(getString(R.string.create_contract), getString(R.string.add_to_haved_contract));
        }

        // Positions follow the order of the setDestructive arguments: 0 creates a contact, 1 adds
        // to an existing one, 2 deletes.
        builder.setOnItemClickListener((o, position) -> {
            switch (position) {
                case 0:
                    createContact();
                    break;
                case 1:
                    addContact();
                    break;
                case 2:
                    // The delete request is sent with the saved token and the mobile number. Its
                    // result arrives in onDeleteContactSuccess or onError.
                    mRemoveContactPresenter.deleteContact(SpUtils.getToken(mContext), "1", mUserBean.getMobile(), "", "");
                    break;
                default:
                    break;
            }
        })
                .build()
                .setCancelable(true)
                .show();
    }

    private void createContact() {
        // Opens the system contacts insert screen with the nickname and mobile number already
        // filled in.
        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, mUserBean.getNickname());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mUserBean.getMobile());
        startActivity(intent);
    }

    private void addContact() {
        // Lets the user pick an existing contact or make a new one, adding the mobile number as a
        // work phone.
        Intent addIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        addIntent.setType("vnd.android.cursor.item/contact");
        addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, mUserBean.getMobile());
        addIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        // Checks that some app can handle the intent before starting it, because startActivity
        // with no matching activity would throw. If none is found, the event is only logged.
        if (addIntent.resolveActivity(mContext.getPackageManager()) != null) {
            LogUtils.e("================btnAddToOladContact=========yes============");
            startActivity(addIntent);
        } else {
            LogUtils.e("================btnAddToOladContact=========no============");
            //TODO 没有找到联系人页，提示
        }
    }

    @Override
    public void onDeleteContactSuccess(String msg) {
        // After a successful delete, this shows a toast and closes the details screen, since the
        // contact it shows is gone.
        ToastUtils.showShort(mContext, getString(R.string.delete_contract_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's error message as a toast.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
