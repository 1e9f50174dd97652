/*
 * Shows the user's own meeting room or live room number, chosen by the int extra "type", and lets
 * the user share, start or edit it. The number shown and the shared invitation come from the
 * cached user info in SpUtils. The room details needed to start or edit come from ConfPresenter,
 * which is asked for them on every onResume and answers through onGetSelfConfInfoSuccess. Until
 * that callback has run once, start and edit only show an error toast.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.CommonPresenter;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.presenter.LivePresenter;
import com.ralnoren.dkl.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.NetUtil;
import com.ralnoren.dkl.utils.OneShareUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.conf.GetSelfConfInfoView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Common.ImageTextView;

/**
 * 用户自己的固定会议室或直播间会议号码页
 */
public class StartConferenceActivity extends BaseActivity implements GetSelfConfInfoView {

    @BindView(R.id.itv_we_chat)
    ImageTextView mItvWeChat;
    @BindView(R.id.itv_email)
    ImageTextView mItvEmail;
    @BindView(R.id.itv_short_msg)
    ImageTextView mItvShortMsg;
    @BindView(R.id.itv_copy)
    ImageTextView mItvCopy;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_conf_id)
    TextView mTvConfId;
    @BindView(R.id.tv_send_invite_type)
    TextView mTvSendType;
    @BindView(R.id.tv_my_room)
    TextView mTvMyRoom;
    /**
     * A value of 0 selects meeting wording and any other value selects live wording; it is also
     * passed on to every share call and to the edit screen.
     */
    private int mType;
    private String mLiveUrl;
    private ConfPresenter mGetSelfConfInfoPresenter;
    /**
     * Null until the self-conference request succeeds, which is why start and edit check it before
     * use.
     */
    private ConfBean mConfBean;
    private CommonPresenter mGetVideoServerPresenter;
    private LivePresenter mLivePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_conference);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the screen falls back to meeting mode.
        mType = getIntent().getIntExtra("type", 0);

        mGetSelfConfInfoPresenter = new ConfPresenter(this);
        initHeadView();
        initView();
    }

    private void initHeadView() {
        mHeaderView.setHeader(getString(mType == 0 ? R.string.send_meeting : R.string.send_living))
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
        mTvMyRoom.setText(mType == 0 ? getString(R.string.my_conf_home) : getString(R.string.my_living_room));
        mTvStart.setText(mType == 0 ? getString(R.string.start_conf) : getString(R.string.start_live));
        mTvEdit.setText(mType == 0 ? getString(R.string.edit_conf) : getString(R.string.edit_live));
        mTvSendType.setText(mType == 0 ? getString(R.string.send_meeting_inviter) : getString(R.string.send_living_inviter));
    }


    private void initView() {
        // Shown at once from cached user info, without waiting for the server request.
        String confId = TextUtils.addFlag(SpUtils.getUserInfo(StartConferenceActivity.this).getSelf_conf());
        mTvConfId.setText(confId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so details changed on the edit screen are loaded again on
        // return.
        mGetSelfConfInfoPresenter.getSelfConfInfo(SpUtils.getToken(this));
    }

    @OnClick({R.id.itv_we_chat, R.id.itv_email, R.id.itv_copy, R.id.tv_start, R.id.tv_edit, R.id.itv_short_msg})
    public void onViewClicked(View view) {
        // The share actions build a fresh bean from cached user info, so they work even before
        // mConfBean has arrived.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(this);
        ConfBean confBean = new ConfBean();
        confBean.setCid(userInfoBean.getSelf_conf());
        confBean.setName(userInfoBean.getConf_name());
        confBean.setNormal_password(userInfoBean.getNormal_password());
        switch (view.getId()) {
            case R.id.itv_we_chat://微信分享
                OneShareUtils.shareByWeChat(this, confBean, mType);
                break;
            case R.id.itv_email://邮件分享
                OneShareUtils.shareByEmail(this, confBean, mType);
                break;
            case R.id.itv_copy://复制
                // The success toast follows as soon as shareByPainter returns, with no result
                // checked.
                OneShareUtils.shareByPainter(this, confBean, mType);
                ToastUtils.showShort(this, getString(R.string.copy_success));
                break;
            case R.id.tv_start://开始会议
                // Starting needs network and the fetched details: the room number comes from
                // cached user info, but the password comes from mConfBean.
                if (NetUtil.getNetStatus(this)) {
                    if (mConfBean != null) {
                        KhbAgentManager.getInstance().enterConf(this, Long.parseLong(SpUtils.getUserInfo(mContext).getSelf_conf()), mConfBean.getNormal_password());
                    } else {
                        ToastUtils.showShort(this, getString(R.string.get_self_info_error));
                    }
                } else {
                    ToastUtils.showShort(this, getString(R.string.no_net));
                }
                break;
            case R.id.tv_edit://编辑会议
                if (mConfBean != null) {
                    Intent mIntent = new Intent(this, EditPrivateConfInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // The edit screen gets the fetched bean and the same type under the keys
                    // "confBean" and "type".
                    bundle.putParcelable("confBean", mConfBean);
                    bundle.putInt("type", mType);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showShort(this, getString(R.string.get_self_info_error));
                }

                break;
            case R.id.itv_short_msg://短信分享
                OneShareUtils.shareBySMS(this, confBean, mType);
                break;
        }

    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean mConfBean) {
        // The password is saved to preferences before the bean is stored.
        SpUtils.savePrivateConfPassword(StartConferenceActivity.this, mConfBean.getNormal_password());
        this.mConfBean = mConfBean;
    }

    @Override
    public void onError(String e) {
        // Errors only show a toast, and mConfBean keeps any earlier value, so start and edit keep
        // using the last successful response.
        ToastUtils.showErrorStatus(this, e);
    }
}
