/*
 * Shows one conference that arrives in the intent as a parcelable ConfBean, fills five item rows
 * from it, and lets the user start, share, edit or delete it. onCreate binds the views, creates
 * one ConfPresenter for both the delete and the info requests, reads the bean, and fills the
 * header and rows. onResume asks for the conference info again with the stored token and the
 * bean's cid. Results come back through the DeleteConfView and GetConfInfoView callbacks, and an
 * ERROR_PERMISSION_DENIED error disables the header's edit action. Both the edit action and the
 * delete sheet ask AppManager to finish after starting their work.
 */
package com.ralnoren.dkl.ui.conf.conf;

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
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.OneShareUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.conf.DeleteConfView;
import com.ralnoren.dkl.view.conf.GetConfInfoView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

/**
 * 会议详情界面
 */
public class ConfListDetailsActivity extends BaseActivity implements DeleteConfView, GetConfInfoView {

    /**
     * Bound views are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_time)
    NormalItemView niTime;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_id)
    NormalItemView niId;
    @BindView(R.id.ni_time_long)
    NormalItemView niTimeLong;
    @BindView(R.id.ni_conf_info)
    NormalItemView niConfInfo;
    /**
     * This one presenter sends both deleteConf and getConfInfo, and this activity is its view, so
     * every result arrives in onDeleteConfSuccess, onGetConfInfoSuccess or onError.
     */
    private ConfPresenter mDeleteConfConfPresenter;
    /**
     * Read from the "ConfBean" extra, which is the key ConfListFragment uses when it opens this
     * screen.
     */
    private ConfBean mConfBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_details_info);
        // Binding must follow setContentView so the ids exist, and must come before initHeaderView
        // and initView because they use the bound fields.
        ButterKnife.bind(this);
        mDeleteConfConfPresenter = new ConfPresenter(this);
        mConfBean = getIntent().getParcelableExtra("ConfBean");
        initHeaderView();
        initView(mConfBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start right after onCreate and again on each return to the foreground,
        // each time using the cid of the bean from the intent.
        mDeleteConfConfPresenter.getConfInfo(SpUtils.getToken(mContext), mConfBean.getCid());
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.msg_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The left action carries the cancel label and only asks AppManager to
                        // finish.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The editor gets the flag "details" and the cid alone, not the whole
                        // bean, and then AppManager is asked to finish this screen.
                        if (mConfBean != null) {
                            Intent intent = new Intent(mContext, EditNormalConfActivity.class);
                            intent.putExtra("flag", "details");
                            intent.putExtra("cid", mConfBean.getCid());
                            startActivity(intent);
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                });

        // The right text is the edit label, and onRightClick handles its taps.
        headerView.setRightText(getString(R.string.edit_));
    }

    private void initView(ConfBean confBean) {
        // The start time string is parsed by normalParseTime and then formatted by getLongTime;
        // the duration row is compareTime of start and stop with the hour label appended.
        niTime.setTvSubName(TextUtils.getLongTime(TextUtils.normalParseTime(confBean.getStart_time())));
        niId.setTvSubName(TextUtils.addFlag(confBean.getCid()));
        niTitle.setTvSubName(confBean.getName());
        niTimeLong.setTvSubName(TextUtils.compareTime(confBean.getStart_time(), confBean.getStop_time()) + getString(R.string.hour_));
        niConfInfo.setTvSubName(confBean.getDetail());
        // The detail row is taken off single-line mode but still capped at one line and 15 ems, so
        // long detail text ends in an ellipsis.
        TextView tvSubName = niConfInfo.getTvSubName();
        tvSubName.setSingleLine(false);
        tvSubName.setMaxLines(1);
        tvSubName.setMaxEms(15);
        // valueOf("END") yields TruncateAt.END; an unknown name would make valueOf throw
        // IllegalArgumentException.
        tvSubName.setEllipsize((android.text.TextUtils.TruncateAt.valueOf("END")));
    }


    /**
     * A single handler serves all three buttons and picks the action by view id.
     */
    @OnClick({R.id.btn_start_conf, R.id.btn_add_user, R.id.btn_delete_conf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_conf:
                // The cid is stored as a string, so Long.parseLong throws NumberFormatException if
                // it is not numeric; the normal password is passed along.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mConfBean.getCid()), mConfBean.getNormal_password());
                break;
            case R.id.btn_add_user:
                popupSendJoin();
                break;
            case R.id.btn_delete_conf:
                popupDelete();
                break;
            default:
                break;
        }
    }

    private void popupSendJoin() {

        // Item positions follow the order given to setDestructive: 0 is SMS, 1 is email, 2 is
        // WeChat and 3 is copy.
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.send_short_msg)
                        , getString(R.string.send_email)
                        , getString(R.string.share_we_chat)
                        , getString(R.string.copy_to_copy))

                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            OneShareUtils.shareBySMS(mContext, mConfBean);
                            break;
                        case 1:
                            OneShareUtils.shareByEmail(mContext, mConfBean);
                            break;
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, mConfBean);
                            break;
                        case 3:
                            // The copy entry calls shareByPainter and then shows the copy-success
                            // toast.
                            OneShareUtils.shareByPainter(mContext, mConfBean);
                            ToastUtils.showShort(mContext, getString(R.string.copy_success));
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    private void popupDelete() {

        // The only destructive entry is delete, so it is position 0.
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.delete_conf))

                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0:
                            // The screen finishes right after the request is sent, without waiting
                            // for onDeleteConfSuccess or onError.
                            mDeleteConfConfPresenter.deleteConf(SpUtils.getToken(mContext), mConfBean.getCid());
                            AppManager.getAppManager().finishActivity();
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onDeleteConfSuccess(String msg) {
        // The server message is ignored and a fixed success string is shown.
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
    }

    @Override
    public void onError(String msg) {
        // The raw message is always toasted; only the exact text ERROR_PERMISSION_DENIED greys out
        // the edit action and disables it so the editor cannot be opened.
        ToastUtils.showErrorStatus(mContext, msg);
        if ((msg.equals("ERROR_PERMISSION_DENIED"))) {
            TextView rightAction = headerView.getRightAction();
            rightAction.setTextColor(getResources().getColor(R.color.btnPressedColor_more));
            rightAction.setEnabled(false);
        }
    }

    @Override
    public void onGetConfInfoSuccess(ConfBean confBean) {
    }
}
