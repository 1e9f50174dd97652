/*
 * Shows a conference group's members and settings. It reads the group id, name and kind from the
 * launching Intent and reloads the member list through a ConfGroupPresenter each time the screen
 * resumes. From that list it decides whether the signed-in user is the group's manager. That flag
 * decides whether the name field can take focus, and so whether the group can be renamed through
 * the header's right button. It also decides what the adapter shows and which action-sheet options
 * appear: change manager or delete for a manager, leave for anyone else. Rename, delete and leave
 * each close the screen on success, and failures from every presenter arrive in onError.
 */
package com.ralnoren.dkl.ui.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.contact.group.ConfGroupDetailsSettingAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.bean.group.ConfGroupListUserBean;
import com.ralnoren.dkl.presenter.ConfGroupPresenter;
import com.ralnoren.dkl.ui.contact.common.ChooseContactActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.MaxTextLengthFilter;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.confgroup.DeleteConfGroupView;
import com.ralnoren.dkl.view.confgroup.EditConfgroupView;
import com.ralnoren.dkl.view.confgroup.GetConfGroupUserListView;
import com.ralnoren.dkl.view.confgroup.QuitConfgroupView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.AlertView.OnItemClickListener;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalButton;
import com.ralnoren.dkl.widget.Item.NormalItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the four view interfaces receives results from the presenters built below, since every
 * presenter is given this activity as its view.
 */
public class GroupDetailsActivity extends BaseActivity implements GetConfGroupUserListView,DeleteConfGroupView,QuitConfgroupView,EditConfgroupView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.list_user)
    RecyclerView confGroupDeltailList;
    /**
     * The same list object is handed to the adapter and is only changed in place, never replaced.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private ConfGroupDetailsSettingAdapter confGroupDetailsSettingAdapter;
    /**
     * Holds the last member-list response; it stays null until a load succeeds and is passed as-is
     * to ChangeManagerActivity.
     */
    ConfGroupListUserBean mConfGroupListUserBean;
    /**
     * Stays false until a load finds the current user as manager, so opening the action sheet
     * before then offers only the leave option.
     */
    private boolean mIsManager = false;
    private ConfGroupPresenter mGetConfGroupUserListPersenter;
    /**
     * Taken from the "gid" extra; it is 0 when the extra is absent, and that value is still sent
     * with every request.
     */
    long mCurrentGid;
    private ConfGroupPresenter mQuitConfgroupPresenter;
    /**
     * Set to -1 when the "kind" extra is missing; it is only forwarded to ChooseContactActivity.
     */
    private int mCurrentKind;
    private String mCurrentGidName;
    @BindView(R.id.et_group_name)
    EditText etGroupName;
    ConfGroupPresenter deleteConfgroupPresenter;
    @BindView(R.id.ni_delete_conf)
    NormalItemView niDeleteConf;
    @BindView(R.id.nb_video)
    NormalButton nbVideo;
    @BindView(R.id.nb_voice)
    NormalButton nbVoice;
    private ConfGroupPresenter editConfgroupPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_group_details_setting);
        ButterKnife.bind(this);
        // Four separate presenter instances, each used for one kind of request, all reporting back
        // to this activity.
        mGetConfGroupUserListPersenter = new ConfGroupPresenter(this);
        deleteConfgroupPresenter = new ConfGroupPresenter(this);
        mQuitConfgroupPresenter = new ConfGroupPresenter(this);
        editConfgroupPresenter = new ConfGroupPresenter(this);
        // These keys match the extras GroupListFragment puts when it opens this screen.
        mCurrentGid = getIntent().getLongExtra("gid",0);
        mCurrentGidName = getIntent().getStringExtra("cName");
        mCurrentKind = getIntent().getIntExtra("kind",-1);
        initHeaderView();
        initView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.talk_group))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        String name = etGroupName.getText().toString();
                        // Clearing focus makes the focus listener hide the right button. No edit
                        // request is sent with an empty name.
                        if (name.equals("")){
                            etGroupName.clearFocus();
                            return;
                        }
                        // A successful rename leads to onEditConfgroupSuccess, which clears focus
                        // and closes the screen.
                        editConfgroupPresenter.editConfgroup(SpUtils.getToken(mContext),mCurrentGid,name);
                    }
                });
    }

    private void initView() {
        // Six member cells per row.
        confGroupDeltailList.setLayoutManager(new GridLayoutManager(mContext, 6));
        confGroupDetailsSettingAdapter = new ConfGroupDetailsSettingAdapter(mContext, userBeanList);
        confGroupDeltailList.setAdapter(confGroupDetailsSettingAdapter);
        confGroupDetailsSettingAdapter.setOnItemClickListener(new ConfGroupDetailsSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd() {
                // Add and delete both open ChooseContactActivity with the same kind and gid
                // extras; only the "flag" extra differs.
                Intent intent = new Intent(mContext, ChooseContactActivity.class);
                intent.putExtra("flag","add");
                intent.putExtra("kind",mCurrentKind);
                intent.putExtra("gid",mCurrentGid);
                startActivity(intent);
            }

            @Override
            public void onItemDelect() {
                Intent intent = new Intent(mContext, ChooseContactActivity.class);
                intent.putExtra("flag","delete");
                intent.putExtra("kind",mCurrentKind);
                intent.putExtra("gid",mCurrentGid);
                startActivity(intent);
            }

            @Override
            public void onClickDelete(int position, UserBean bean) {
                // Only the on-screen list changes here and no request is sent, so the next reload
                // in onResume refills the list from the presenter's response.
                userBeanList.remove(position);
                confGroupDetailsSettingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position, UserBean bean) {

            }
        });
        // Caps the name at 16 as counted by MaxTextLengthFilter.
        etGroupName.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext,16)});
        // Focus shows the header's right button as the change action, and losing focus hides it;
        // that is how an empty-name tap and a successful rename dismiss it.
        etGroupName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                headerView.setRightText(getString(R.string.change_));
            }else {
                headerView.setRightBtnVisible(false);
            }
        });
        // The current name is only a hint, so the field starts empty; focus stays disabled until a
        // load proves the user is the manager.
        etGroupName.setHint(mCurrentGidName);
        etGroupName.setFocusable(false);
        etGroupName.setFocusableInTouchMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the members after returning from ChooseContactActivity or
        // ChangeManagerActivity.
        mGetConfGroupUserListPersenter.getConfGroupUserList(SpUtils.getToken(mContext),mCurrentGid);
    }

    @OnClick({R.id.ni_delete_conf, R.id.nb_video, R.id.nb_voice})
    public void onViewClicked(View view) {
        // Video and voice both enter the user's own conference, parsing self_conf as a long and
        // using the stored normal password; the group id is not used.
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        switch (view.getId()) {
            case R.id.ni_delete_conf:
                popupSet();
                break;
            case R.id.nb_video:
                KhbAgentManager.getInstance().enterConf(mContext,Long.parseLong(userInfo.getSelf_conf()),userInfo.getNormal_password());
                break;
            case R.id.nb_voice:
                KhbAgentManager.getInstance().enterConf(mContext,Long.parseLong(userInfo.getSelf_conf()),userInfo.getNormal_password());
                break;
        }
    }
    /**
     * The item positions depend on mIsManager. For a manager, 0 opens ChangeManagerActivity and 1
     * asks for confirmation before deleting. Otherwise 0 leaves the group.
     */
    private void popupSet(){
        AlertView.Builder builder = new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_));
        if (mIsManager){
            builder.setDestructive(getString(R.string.change_manager),getString(R.string.delete_and_logout));
            builder.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(mContext, ChangeManagerActivity.class);
                            Bundle bundle = new Bundle();
                            // This is the last member-list response, or null if no load has
                            // succeeded yet.
                            bundle.putSerializable("confGroupListUserBean", mConfGroupListUserBean);
                            intent.putExtras(bundle);
                            intent.putExtra("gid",mCurrentGid);
                            startActivity(intent);
                            break;
                        case 1:
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            // The delete request goes out only from the positive button; the
                            // negative button dismisses the dialog without a request.
                            dialogBuilder.setMessage(R.string.long_text_3)
                                    .setPositiveButton(getString(R.string.continue_delete), (dialog, which) -> {
                                        deleteConfgroupPresenter.deleteConfgroup(SpUtils.getToken(mContext),mCurrentGid);
                                    }).setNegativeButton(getString(R.string.cancel_),null);
                            dialogBuilder.create().show();
                            break;
                    }
                }
            });
        }else {
            builder.setDestructive(getString(R.string.logout_talk_group));
            builder.setOnItemClickListener((o, position) -> {
                switch (position) {
                    case 0:
                        mQuitConfgroupPresenter.quitConfgroup(SpUtils.getToken(mContext),mCurrentGid,"");
                        break;
                }
            });
        }
        AlertView  alert = builder.build();
        // Lets the sheet be dismissed without choosing an item.
        alert.setCancelable(true);
        alert.show();
    }

    @Override
    public void onEditConfgroupSuccess(String data) {
        // Clearing focus hides the header's right button before the screen closes.
        etGroupName.clearFocus();
        AppManager.getAppManager().finishActivity();
        ToastUtils.showLong(mContext,getString(R.string.change_success));
    }

    @Override
    public void onQuitConfgroupSuccess(String data) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onDeleteConfGroupSuccess(String data) {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetConfGroupUserListSuccess(ConfGroupListUserBean bean) {
        mConfGroupListUserBean = bean;
        userBeanList.clear();
        List<UserBean> list = mConfGroupListUserBean.getList();
        // Each member's nickname is overwritten with its username before the members are stored.
        for (UserBean userBean : list) {
            userBean.setNickname(userBean.getUsername());
        }
        userBeanList.addAll(list);
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);

        // only the group manager may rename the group
        mIsManager = false;
        etGroupName.setFocusable(false);
        etGroupName.setFocusableInTouchMode(false);
        // Every member is checked; if the signed-in uid is 42 and member 42 has role "manager",
        // the flag and both focusable settings turn true, while members with another uid or role
        // change nothing.
        for (int i = 0; i < userBeanList.size(); i++) {
            // The flag is set when the current user's uid matches a member whose role is
            // "manager". It is reset to false before each reload is checked.
            if (userBeanList.get(i).getUid().equals(userInfo.getUid()) && userBeanList.get(i).getRole().equals("manager")) {
                mIsManager = true;
                etGroupName.setFocusable(true);
                etGroupName.setFocusableInTouchMode(true);
            }
        }
        // The adapter gets the flag before the refresh, so redrawn cells use the new manager
        // state.
        confGroupDetailsSettingAdapter.setIsManager(mIsManager);
        confGroupDetailsSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        // Every presenter failure is shown and logged here; the screen stays open and the list
        // keeps its last contents.
        ToastUtils.showErrorStatus(mContext,error);
        LogUtils.e(error);
    }
}
