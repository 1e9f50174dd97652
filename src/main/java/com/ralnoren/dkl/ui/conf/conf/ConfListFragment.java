/*
 * Shows the user's conference list in a RecyclerView, with a picture banner as a root view of the
 * adapter, and handles header actions for the user's own conference. onCreateView binds the views,
 * registers with EventBus, creates three presenters and sets up the adapter and banner. onResume
 * requests the list, the self-conference info and the pictures, and starts the banner rotation
 * that onPause stops. The callbacks refill the lists that the adapter and banner were given, or
 * store the self conference in mConfBean, which the header actions need. EventBus events with code
 * 0 or 1 show or hide the server-connection bar, and code 1 also reloads the list and self info.
 */
package com.ralnoren.dkl.ui.conf.conf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.LocalImageHolderView;
import com.ralnoren.dkl.adapter.confList.ConfListAdapter;
import com.ralnoren.dkl.base.BaseEventBusBean;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.PictureList;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.CommonPresenter;
import com.ralnoren.dkl.presenter.ConfPresenter;
import com.ralnoren.dkl.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.dkl.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.dkl.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserAllListActivity;
import com.ralnoren.dkl.ui.login.JoinConfActivity;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.NetUtil;
import com.ralnoren.dkl.utils.OneShareUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.common.GetConfPictureListView;
import com.ralnoren.dkl.view.conf.GetConfListView;
import com.ralnoren.dkl.view.conf.GetSelfConfInfoView;
import com.ralnoren.dkl.widget.AlertView.AlertView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议列表
 */
public class ConfListFragment extends BaseFragment implements GetConfListView, GetSelfConfInfoView, GetConfPictureListView {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.list_conf)
    RecyclerView listConf;
    @BindView(R.id.tv_connect_server)
    TextView tvConnectServer;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * This list is handed to the adapter when the adapter is built, and later refilled in place
     * rather than reassigned.
     */
    private List<ConfBean> confBeanList = new ArrayList<>();
    /**
     * Both ConfPresenter instances report to this fragment, so their errors share one onError.
     */
    private ConfPresenter mGetConfListPresenter;
    private ConfPresenter mGetSelfConfInfoPresenter;
    private ConfListAdapter confListAdapter;
    /**
     * The user's own conference from onGetSelfConfInfoSuccess; it stays null until that arrives,
     * and onEditConf and onStartConf check for that.
     */
    private ConfBean mConfBean;
    private CommonPresenter mGetConfPictureListPresenter;
    private ConvenientBanner convenientBanner;
    /**
     * Page data given to the banner's setPages; onGetConfPictureListSuccess refills it in place.
     */
    ArrayList<PictureList.PictureBean> pictureBeanList = new ArrayList<>();

    public ConfListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_conf_conf, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registering here and unregistering in onDestroyView keeps the pair balanced when the
        // view is recreated, since EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mGetConfListPresenter = new ConfPresenter(this);
        mGetSelfConfInfoPresenter = new ConfPresenter(this);
        mGetConfPictureListPresenter = new CommonPresenter(this);
        initView();
        return view;
    }

    private void initView() {
        // The bar is shown only when not logged in; otherwise it keeps its visibility from the
        // layout.
        if (!KhbAgentManager.getInstance().isLoginServer()) {
            setTvConnectServerVisible(View.VISIBLE);
        }
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(() -> {
                    // Pull-to-refresh reloads only the list, with the same arguments as onResume,
                    // not the self info or pictures.
                    mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1);

                }
        );

        confListAdapter = new ConfListAdapter(confBeanList, getActivity());
        listConf.setLayoutManager(new LinearLayoutManager(getActivity()));
        listConf.setAdapter(confListAdapter);
        // index points into confBeanList; the start and details flags are checked separately, so
        // both could act on one click.
        confListAdapter.setOnItemClickListener((index, confBean, isStartClick, isDetailsClick) -> {
            if (isStartClick)
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(confBean.getCid()), confBean.getNormal_password());
            if (isDetailsClick) {
                Intent intent = new Intent(mContext, ConfListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key "ConfBean" must match the extra that ConfListDetailsActivity reads.
                bundle.putParcelable("ConfBean", confBeanList.get(index));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        confListAdapter.setOnHeaderItemClickListener(new ConfListAdapter.OnHeaderItemClickListener() {
            @Override
            public void onSendJoin() {
                popupSendJoin();
            }

            @Override
            public void onEditConf() {
                // mConfBean is null until the self info loads, so a toast is shown instead of the
                // editor.
                if (mConfBean != null) {
                    Intent intent = new Intent(mContext, EditPrivateConfInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("confBean", mConfBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.get_self_info_error));
                }
            }

            @Override
            public void onStartConf() {
                // The network check comes first; the conference id comes from the stored user
                // info's self_conf, while the password comes from mConfBean.
                if (NetUtil.getNetStatus(mContext)) {
                    if (mConfBean != null) {
                        KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(SpUtils.getUserInfo(mContext).getSelf_conf()), mConfBean.getNormal_password());
                    } else {
                        ToastUtils.showShort(mContext, getString(R.string.get_self_info_error));
                    }

                } else {
                    ToastUtils.showShort(mContext, getString(R.string.no_net));
                }
            }

            @Override
            public void onListClick(int position) {
                Intent intent = null;
                // Positions 0 to 3 open join, create normal conference (flag "create"), create
                // live (flag "create") and the contact list; other positions do nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, JoinConfActivity.class);
                        intent.putExtra("flag", "confList");
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, EditNormalConfActivity.class);
                        intent.putExtra("flag", "create");
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, NewLiveActivity.class);
                        intent.putExtra("flag", "create");
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, ContactUserAllListActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSupportConf() {
                mContext.startActivity(new Intent(mContext, SupportCenterActivity.class));
            }

            @Override
            public void onControllerStart() {
                // Enters a fixed conference number with a fixed password rather than one taken
                // from the list.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong("97135354231"), "1234");

            }
        });
        convenientBanner = new ConvenientBanner(mContext);
        // The banner fills the width, with its height taken from the dp_150 dimension.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_150));
        convenientBanner.setLayoutParams(layoutParams);
        convenientBanner.setPages(() -> new LocalImageHolderView(), pictureBeanList)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        // The banner is hidden until pictures arrive; onGetConfPictureListSuccess shows it only
        // when the list is non-empty.
        convenientBanner.setVisibility(View.GONE);
        // The banner is given to the adapter through addRootView instead of being placed in the
        // fragment's layout.
        confListAdapter.addRootView(convenientBanner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all three data sets, so changes made in other screens show up on
        // return.
        mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1);
        mGetSelfConfInfoPresenter.getSelfConfInfo(SpUtils.getToken(mContext));
        mGetConfPictureListPresenter.getConfPictureList(SpUtils.getToken(mContext));
        // Pages turn every 5000 ms; onPause stops the turning so it does not run while the
        // fragment is paused.
        convenientBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    private void popupSendJoin() {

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
                    // A conference is built from stored user info for sharing: the id, the name
                    // and the password, and the start time once the self conference has arrived.
                    UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                    ConfBean confBean = new ConfBean();
                    confBean.setCid(userInfo.getSelf_conf());
                    confBean.setName(userInfo.getConf_name());
                    confBean.setNormal_password(userInfo.getNormal_password());
                    if (mConfBean != null) confBean.setStart_time(mConfBean.getStart_time());
                    // The positions match the order given to setDestructive: 0 is SMS, 1 is email,
                    // 2 is WeChat and 3 is copy.
                    switch (position) {
                        case 0:
                            OneShareUtils.shareBySMS(mContext, confBean);
                            break;
                        case 1:
                            OneShareUtils.shareByEmail(mContext, confBean);
                            break;
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, confBean);
                            break;
                        case 3:
                            OneShareUtils.shareByPainter(mContext, confBean);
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
     * 设置连接状态栏的显示状态
     */
    public void setTvConnectServerVisible(int code) {
        // The null check matters because this public method and bus events can run when no view is
        // bound.
        if (tvConnectServer != null) {
            tvConnectServer.setVisibility(code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why refreshLayout and tvConnectServer
        // are null-checked elsewhere.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetConfListSuccess(List<ConfBean> list) {
        // The spinner is stopped only if a pull refresh is running; loads from onResume do not
        // start it.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The contents are replaced, not appended, so each load shows exactly the returned list.
        confBeanList.clear();
        confBeanList.addAll(list);
        confListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confBean) {
        // The password is saved to preferences and also kept in mConfBean for starting and
        // sharing.
        SpUtils.savePrivateConfPassword(mContext, confBean.getNormal_password());
        mConfBean = confBean;
    }

    @Override
    public void onError(String msg) {
        // Any failure from the three presenters lands here, so a running pull refresh is always
        // stopped.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectServerChange(BaseEventBusBean eventBusBean) {
        LogUtils.e("Eventbus msg :  BaseEventBusBean：" + eventBusBean.getCode() + "--" + eventBusBean.getMsg());
        // Code 0 shows the bar, code 1 hides it and reloads, and other codes are ignored; MAIN
        // mode runs this on the UI thread so the view changes are allowed.
        switch (eventBusBean.getCode()) {
            case 0:
                setTvConnectServerVisible(View.VISIBLE);
                break;
            case 1:
                setTvConnectServerVisible(View.GONE);
                mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1);
                mGetSelfConfInfoPresenter.getSelfConfInfo(SpUtils.getToken(mContext));
                break;
            default:
                break;
        }
    }


    @Override
    public void onGetConfPictureListSuccess(PictureList list) {
        pictureBeanList.clear();
        // An empty list from getArr leaves the banner hidden on the next line.
        pictureBeanList.addAll(list.getArr());
        convenientBanner.setVisibility(pictureBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        // Both the adapter and the banner are notified so the root view and its pages redraw with
        // the new pictures.
        confListAdapter.notifyDataSetChanged();
        convenientBanner.notifyDataSetChanged();

    }
}
