/*
 * Shows one live session, received as the "item" Parcelable extra, and lets the user start, share,
 * edit or delete it. Three presenters call back into this activity: one loads details, one fetches
 * video servers for sharing, and one deletes. Sharing is a two-step chain: the share button
 * requests the server list, then onGetVideoServeristSuccess builds a server URL and opens an
 * action sheet of share channels. Deleting passes through a confirmation sheet before the
 * presenter is called, and success closes the screen. A permission-denied error disables the
 * header's edit action.
 */
package com.ralnoren.dkl.ui.conf.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.ServerBean;
import com.ralnoren.dkl.bean.common.ServerListBean;
import com.ralnoren.dkl.bean.live.LiveBean;
import com.ralnoren.dkl.bean.live.LiveDetailsBean;
import com.ralnoren.dkl.presenter.CommonPresenter;
import com.ralnoren.dkl.presenter.LivePresenter;
import com.ralnoren.dkl.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.OneShareUtils;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.common.GetVideoServeristView;
import com.ralnoren.dkl.view.live.DeleteLiveView;
import com.ralnoren.dkl.view.live.GetLiveDetailsView;
import com.ralnoren.dkl.widget.AlertView.AlertView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class LiveItemDetailsActivity extends BaseActivity implements DeleteLiveView, GetVideoServeristView, GetLiveDetailsView {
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
    @BindView(R.id.ni_live_info)
    NormalItemView niLiveInfo;
    private LivePresenter mDeleteLivePresenter;
    private CommonPresenter mGetVideoServerPresenter;
    /**
     * Read from the intent in initView. The start, share, delete and edit actions all read it
     * afterwards.
     */
    private LiveBean mLiveBean;
    private LivePresenter mLivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_item_details);
        ButterKnife.bind(this);
        mDeleteLivePresenter = new LivePresenter(this);
        mGetVideoServerPresenter = new CommonPresenter(this);
        // Presenters must exist before initView, which immediately uses mLivePresenter to request
        // details.
        mLivePresenter = new LivePresenter(this);
        initView();
        initHeader();
    }

    private void initView() {
        // Expects the caller to put a LiveBean under the key "item", as ConfLiveFragment does;
        // without it mLiveBean is null and the next line throws.
        mLiveBean = getIntent().getParcelableExtra("item");
        niTime.setTvSubName(mLiveBean.getStart_time());
        niTitle.setTvSubName(mLiveBean.getName());
        niId.setTvSubName(mLiveBean.getCid());
        mLivePresenter.getLiveDetails(SpUtils.getToken(mContext),mLiveBean.getCid());
        // The duration text is the app's own TextUtils.compareTime of the start and stop times
        // with the hour label appended. This TextUtils is distinct from android.text.TextUtils,
        // which is used by its full name below.
        niTimeLong.setTvSubName(TextUtils.compareTime(mLiveBean.getStart_time(),mLiveBean.getStop_time()) + getString(R.string.hour_));
        niLiveInfo.setTvSubName(mLiveBean.getDetail());
        TextView tv = niLiveInfo.getTvSubName();
        // setSingleLine(false) keeps multi-line mode, so setMaxLines(1) and the END ellipsis do
        // the truncating, with width capped at 15 ems. valueOf("END") resolves to TruncateAt.END.
        tv.setSingleLine(false);
        tv.setMaxLines(1);
        tv.setMaxEms(15);
        tv.setEllipsize(android.text.TextUtils.TruncateAt.valueOf("END"));
    }

    private void initHeader() {
        // The left button finishes through AppManager. The right button, labelled edit below,
        // starts NewLiveActivity with flag "edit" and this session's cid as liveId, then finishes
        // through AppManager.
        headerView.setLeftText(getString(R.string.back_)).
                setHeader(getString(R.string.msg_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(mContext, NewLiveActivity.class);
                        intent.putExtra("flag", "edit");
                        intent.putExtra("liveId", mLiveBean.getCid());
                        startActivity(intent);
                        AppManager.getAppManager().finishActivity();
                    }

                });
        headerView.setRightText(getString(R.string.edit_));
    }

    @OnClick({R.id.btn_start, R.id.btn_share, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Same entry call as the list's start action, so the cid must parse as a long here
                // too.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mLiveBean.getCid()), mLiveBean.getNormal_password());
                break;
            case R.id.btn_share:
                // Sharing waits for the server list; the share sheet opens only from
                // onGetVideoServeristSuccess.
                mGetVideoServerPresenter.getVideoServerist();
                break;
            case R.id.btn_delete:
                popupDelete();
                break;
            default:
                break;
        }
    }

    /**
     * Offers four share channels, where position follows the order of the destructive labels: 0
     * SMS, 1 email, 2 WeChat, 3 copy. Each OneShareUtils call receives the bean and the server URL
     * built from the server list.
     */
    private void popupSendJoin(String url) {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.send_short_msg), getString(R.string.email), getString(R.string.share_we_chat), getString(R.string.copy_to_copy))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0://短信
                            OneShareUtils.shareBySMS(mContext, mLiveBean, url);
                            break;
                        case 1://邮件
                            OneShareUtils.shareByEmail(mContext, mLiveBean, url);

                            break;
                        case 2://微信
                            OneShareUtils.shareByWeChat(mContext, mLiveBean, url);

                            break;
                        case 3://复制
                            // The copy choice calls shareByPainter and then confirms with a
                            // copy-success toast.
                            OneShareUtils.shareByPainter(mContext, mLiveBean, url);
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




    /**
     * Renders the share icon to a bitmap, saves it as icon_share1.png, and passes its path to
     * OnekeyShare together with the URL. The text serves as both title and body, and the platform
     * is fixed to WeChat.
     */
    private void showWeChat(String text, String url) {
        OnekeyShare oks = new OnekeyShare();
        Bitmap drawable = PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1);
        String imgPath = PictrueUtils.saveBitmap(drawable, "icon_share1.png");
        oks.setImagePath(imgPath);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setTitle(text);
        oks.setUrl(url);
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }

    /**
     * Confirmation sheet with a single delete option at position 0; cancelling dismisses it
     * without a request. The delete presenter reports back through onDeleteLiveSuccess or onError.
     */
    private void popupDelete() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(getString(R.string.delete_live))
                .setOnItemClickListener((o, position) -> {
                    switch (position) {
                        case 0://删除
                            mDeleteLivePresenter.deleteLive(SpUtils.getToken(mContext), mLiveBean.getCid());
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }


    @Override
    public void onError(String message) {
        // All three presenters report failures here, so this check applies to the details, server
        // and delete requests alike. On the permission-denied code, the header's edit action is
        // greyed out and disabled; the error toast is shown in every case.
        if (message.equals("ERROR_PERMISSION_DENIED")) {
            TextView rightAction = headerView.getRightAction();
            rightAction.setTextColor(getResources().getColor(R.color.btnPressedColor_more));
            rightAction.setEnabled(false);
        }
        ToastUtils.showErrorStatus(mContext, message);
    }

    @Override
    public void onDeleteLiveSuccess(BaseBean bean) {
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onGetVideoServeristSuccess(ServerListBean bean) {
        ServerBean serverBean = bean.getList().get(0);
        String serverUrl = serverBean.getServerUrl();
        if(!TextUtils.isEmpty(serverBean.getPort())){
            serverUrl = serverUrl + ":" + serverBean.getPort();
        }
        popupSendJoin(serverUrl);

    }

    @Override
    public void onGetLiveDetailsSuccess(LiveDetailsBean bean) {

    }
}
