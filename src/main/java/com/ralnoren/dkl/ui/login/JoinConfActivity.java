/*
 * Screen for joining a conference, or a live room when the intent extra "type" is 1; that extra
 * only changes the labels and hints. The "flag" extra decides whose saved conference ids are
 * listed in the history picker. onResume reloads that history and, when a token is stored, makes
 * sure the conference server login is active. Two text watchers keep mCurrentName and
 * mCurrentConfId up to date and enable the join button only when the id is nonzero and the name is
 * nonempty. Picking a history entry writes into the id field, which goes through the same watcher,
 * and that watcher clears the password field.
 */
package com.ralnoren.dkl.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.confid.ConfIdBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.EditView.AutoDeleteEditText;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalButton;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.OptionsPickerView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class JoinConfActivity extends BaseActivity {
    /*
      头部标题
     */
    @BindView(R.id.header_view)
    HeaderView headerView;
    /*
      输入会议号
     */
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    /*
      输入会议密码
     */
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    /*入会按钮*/
    @BindView(R.id.btn_join_conf)
    NormalButton btnJoinConf;
    /*
      打开摄像头
     */
    @BindView(R.id.open_camera)
    ChooseNormalItemView openCamera;
    /*
      打开麦克风
     */
    @BindView(R.id.open_voice)
    ChooseNormalItemView openVoice;
    /*
      编辑昵称
     */
    @BindView(R.id.edit_name)
    AutoDeleteEditText editName;

    @BindView(R.id.iv_old_id)
    ImageView ivOldId;
    /**
     * Trimmed nickname. An empty string keeps the join button disabled.
     */
    private String mCurrentName = "";
    /**
     * Holds 0 whenever the id field is empty or cannot be parsed, so 0 means "no usable conference
     * number".
     */
    private long mCurrentConfId = 0;
    /**
     * Read from the password field only when the join button is clicked.
     */
    private String mCurrentConfPassword = "";
    /**
     * Saved conference ids with duplicates removed. It is rebuilt on every onResume, and picker
     * indices refer to it directly.
     */
    private List<String> oldIdList = new ArrayList<>();
    /**
     * Kept in a field because the submit and cancel listeners are created inside the builder chain
     * that produces the picker. A local variable being initialized by that same chain could not be
     * referred to from inside it.
     */
    private OptionsPickerView pvTextSizeOptions;
    /**
     * 1 selects the live-room wording; every other value, including the default 0, selects the
     * conference wording.
     */
    private int mType;
    private final static int num = 123;

    /**
     * Only whether this is null is checked, in initOldList: null lists guest-saved ids, and any
     * non-null value lists ids saved for the current user.
     */
    private String isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_conf);
        // Binding must come before initHeaderView, which calls methods on the bound views.
        ButterKnife.bind(this);

        StatusBarUtil.setTransparent(this);

        // Read before initHeaderView because every label choice there depends on it.
        mType = getIntent().getIntExtra("type", 0);

        initHeaderView();

        isLogin = getIntent().getStringExtra("flag");

        editName.getmEdit().setHint(getString(R.string.nickname_not_null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only on create, so ids saved while another screen was on top
        // appear when the user comes back.
        initOldList();

        // Server login is attempted only when a token is stored. Without one, this screen makes no
        // connection.
        if (!TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            checkConfServer();
        }
    }

    /**
     * 检查会议服务器是否已经建立长链接
     */
    private void checkConfServer() {
        // Checked first so resuming an already connected screen does not call login again.
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            KhbAgentManager.getInstance().login();
        }
    }

    private void initOldList() {
        List<ConfIdBean> confIdList;
        // Guest entries are queried with userId "-1", and signed-in entries with the uid from the
        // stored user info.
        if (isLogin == null) {
            //未登录
            confIdList = DataSupport.where("userId = ?", "-1").find(ConfIdBean.class);
        } else {
            //已登录
            confIdList = DataSupport.where("userId = ?", SpUtils.getUserInfo(mContext).getUid()).find(ConfIdBean.class);
        }

        LogUtils.e(confIdList.size() + "===");
        // The set removes duplicates but does not keep saved order. For example, rows "111",
        // "222", "111" give two picker entries whose order is decided by the hash set.
        Set<String> tempList = new HashSet<>();
        for (int i = 0; i < confIdList.size(); i++) {
            String confId = confIdList.get(i).getConfId();
            tempList.add(confId);
        }

        // Cleared before refilling; otherwise each resume would add the ids again.
        oldIdList.clear();
        for (String confId : tempList) {
            oldIdList.add(confId);
        }
        // The history icon is hidden when there is nothing to pick, so popupOldId is not reached
        // from that icon with an empty list.
        if (oldIdList.size() == 0) {
            ivOldId.setVisibility(View.GONE);
        } else {
            ivOldId.setVisibility(View.VISIBLE);
        }
    }

    private void initHeaderView() {
        headerView.setHeader(mType == 1 ? getString(R.string.join_live) : getString(R.string.join_conf))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The back text asks AppManager to finish the activity instead of calling
                        // finish directly.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });

        etInputContent.setHint(getString(mType == 1 ? R.string.living_room_id : R.string.conf_id));
        etInputPassword.setHint(getString(mType == 1 ? R.string.living_room_pwd : R.string.conf_password));

        btnJoinConf.getmButton().setText(mType == 1 ? getString(R.string.join_live) : getString(R.string.join_conf));
        openVoice.setmTvName(getString(mType == 1 ? R.string.join_living_open_voice : R.string.open_video_before_join_conf));
        openCamera.setmTvName(getString(mType == 1 ? R.string.join_living_open_canmera : R.string.open_camera_before_join_conf));

        editName.addTextChangedListener(new AutoDeleteEditText.AutoTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a name made only of spaces becomes "" and keeps the button
                // disabled.
                if (s.length() != 0) {
                    mCurrentName = s.toString().trim();
                } else {
                    mCurrentName = "";
                }

                // The same rule is checked in both watchers, because a change to either field can
                // decide whether joining is allowed.
                if (mCurrentConfId == 0 || mCurrentName.length() == 0) {
                    btnJoinConf.setEnable(false);
                } else {
                    btnJoinConf.setEnable(true);
                }
            }
        });

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.length() != 0) {
                        // "0" or "000" parses to 0 and keeps the button disabled. If the input
                        // does not fit a long or is not a number, the catch runs: mCurrentConfId
                        // is reset to 0 and the button is disabled.
                        mCurrentConfId = Long.parseLong(s.toString().trim());
                    } else {
                        mCurrentConfId = 0;
                    }

                    if (mCurrentConfId == 0 || mCurrentName.length() == 0) {
                        btnJoinConf.setEnable(false);
                    } else {
                        btnJoinConf.setEnable(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mCurrentConfId = 0;
                    btnJoinConf.setEnable(false);
                    ToastUtils.showShort(mContext, getString(R.string.cant_vaild_conf_number));
                }

                // Runs after every change to the id, whether typed or picked, and even after a
                // failed parse. So a password is never kept for a different number.
                etInputPassword.setText("");
            }
        });

        // Starts disabled, because mCurrentConfId is still 0 at this point.
        btnJoinConf.setEnable(false);

        // Set directly from the stored user info, so a nickname is already present before the user
        // types anything.
        mCurrentName = SpUtils.getUserInfo(mContext).getNickname();
        editName.getmEdit().setText(mCurrentName);
    }

    @OnClick({R.id.iv_old_id, R.id.btn_join_conf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_id:
                popupOldId();
                // The keyboard is hidden so it does not cover the picker that was just opened.
                CommonUtils.hideKeyboard(mContext, etInputContent);
                break;
            case R.id.btn_join_conf:
                // Trimmed at click time. An empty password is passed through as "".
                mCurrentConfPassword = etInputPassword.getText().toString().trim();
                // Uses the last successfully parsed id. The watchers enable this button only when
                // that id is nonzero and the name is nonempty.
                KhbAgentManager.getInstance().enterConf(mContext, mCurrentName, mCurrentConfId, mCurrentConfPassword);
                break;
        }
    }

    @SuppressWarnings("all")
    private void popupOldId() {
        pvTextSizeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is an index into oldIdList, the same list given to setPicker. Setting
                // the text runs the id watcher, which parses the chosen id and clears the
                // password.
                etInputContent.setText(oldIdList.get(options1));

            }
        })
                .setLayoutRes(R.layout.widget_layout_pickerview_text_size_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final Button btnCancel = v.findViewById(R.id.btnCancel);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);

                        // The title is blanked, leaving only the list and the two buttons.
                        tvTitle.setText("");

                        Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData is called before dismiss, so the selection is handed
                                // over while the picker is still showing.
                                pvTextSizeOptions.returnData();
                                pvTextSizeOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTextSizeOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();


        // Filled from oldIdList as it stands after the last initOldList call, in hash-set order.
        pvTextSizeOptions.setPicker(oldIdList);
        pvTextSizeOptions.show();
    }

}
