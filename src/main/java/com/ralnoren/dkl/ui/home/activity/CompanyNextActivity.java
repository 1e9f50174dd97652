/*
 * Shows a refreshable list of shops (type 0) or goods (type 1), loaded through a CompanyPresenter.
 * For type 0 the activity itself receives the callbacks as the GetShopListView; for type 1 an
 * anonymous GetGoodsListView receives them. onStart and pull-to-refresh both request page 1 using
 * the stored token. A successful response stops the spinner, sets isShowPublish from the bean's
 * facticity, shows the list and hands the data to the adapter. That flag then decides two things:
 * whether the publish button is visible, and whether tapping an item opens a web page or a details
 * screen. An error shows a toast and switches to the empty layout.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.home.CompanyPresenter;
import com.ralnoren.dkl.ui.home.GetGoodsListView;
import com.ralnoren.dkl.ui.home.GetShopListView;
import com.ralnoren.dkl.ui.home.adapter.CompanyShowAdapter;
import com.ralnoren.dkl.ui.home.bean.UserShopBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CompanyNextActivity extends BaseActivity implements GetShopListView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Only the presenter that matches mType is created; the other stays null. Every call site
     * repeats the same mType test before using a presenter.
     */
    private CompanyPresenter mGetShopListPresenter;
    private CompanyPresenter mGetGoodsListPresenter;
    private CompanyShowAdapter mCompanyShowAdapter;
    //0  购买企业 1 发行商品
    private int mType;

    /**
     * Starts as true, so before the first response arrives, item taps open the details screen.
     */
    private boolean isShowPublish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_next);
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        // For a type other than 0 or 1, no presenter is created, so onStart and refresh request
        // nothing.
        if (mType == 0) {
            mGetShopListPresenter = new CompanyPresenter(this);
        } else if (mType == 1) {
            mGetGoodsListPresenter = new CompanyPresenter(new GetGoodsListView() {
                @Override
                public void onGetGoodsListSuccess(UserShopListBean bean) {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    // A facticity of -1000 hides the publish button and makes item taps open web
                    // pages. Any other value shows the button and makes taps open the details
                    // screen.
                    if (bean.getFacticity() == -1000) {
                        isShowPublish = false;
                    } else {
                        isShowPublish = true;
                    }
                    // The order matters here. updateLayout(true) always makes the publish button
                    // visible, and updatePublish then applies isShowPublish. Calling them in the
                    // reverse order would leave the button visible after a -1000 response.
                    updateLayout(true);
                    updatePublish();
                    mCompanyShowAdapter.udpateCompanyData(bean);
                    mCompanyShowAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils.showErrorStatus(CompanyNextActivity.this,msg);
                    updateLayout(false);
                }
            });
        }

        initView(title);
    }

    private void initView(String title) {
        mHeaderView.setHeader(title)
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
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token is read again on each pull, so the request uses whatever token is
                // stored at that moment.
                String token = SpUtils.getToken(CompanyNextActivity.this);
                if (mType == 0) {
                    mGetShopListPresenter.getShopList(token, 1);
                } else if (mType == 1) {
                    mGetGoodsListPresenter.getGoodsList(token,"WeChat",1);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initView runs once, from onCreate, so this guard creates and attaches the adapter a
        // single time.
        if (mCompanyShowAdapter == null) {
            mCompanyShowAdapter = new CompanyShowAdapter(this);
            mCompanyShowAdapter.setOnCompanyItemClickListener(new CompanyShowAdapter.OnCompanyItemClickListener() {
                @Override
                public void companyItemClick(int position, UserShopBean userShopBean) {
                    if (!isShowPublish) {
                        Intent intent=new Intent(mContext, CommonWebActivity.class);
                        String id=userShopBean.getSerial();
                        intent.putExtra("header",userShopBean.getName());
                        if (mType == 0) {
                            // For shops, the page is chosen by the item's serial: serial "A1"
                            // gives mainUrl + "/duokelai1/index.html?sid=A1".
                            String mUrl = CommonData.mainUrl+"/duokelai1/index.html?sid="+id;
                            intent.putExtra("url",mUrl);
                        }else{
                            // For goods, the shop serial and the item serial are both sent: shop
                            // "S" and item "G" give "...index.html?sid=S&gid=G".
                            String sid=userShopBean.getShop_serial();
                            String mUrl = CommonData.mainUrl+"/duokelai1/index.html?sid="+sid+"&gid="+id;
                            intent.putExtra("url",mUrl);
                        }

                        startActivity(intent);
                    } else {
                        // The details screen receives the item name as its title and the item's
                        // middle carousel URL as its image.
                        Intent intent=new Intent(mContext, MoreAppDetailsActivity.class);
                        intent.putExtra("title",userShopBean.getName());
                        intent.putExtra("detail_img",userShopBean.getMiddlecarouselURL());
                        startActivity(intent);
                    }
                }
            });
            mRecyclerView.setAdapter(mCompanyShowAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, for example after
        // MakeCallBackActivity closes. The list is therefore requested again each time.
        String token = SpUtils.getToken(this);
        if (mType == 0) {
            mGetShopListPresenter.getShopList(token,1);
        } else if (mType == 1) {
            mGetGoodsListPresenter.getGoodsList(token,"WeChat",1);
        }
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        startActivity(new Intent(this, MakeCallBackActivity.class));
    }

    @Override
    public void onGetShopListSuccess(UserShopListBean userShopListBean) {
        // The spinner is turned off only if it is running, which covers the load started by
        // onStart where no pull happened.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (userShopListBean.getFacticity() == -1000) {
            isShowPublish = false;
        } else {
            isShowPublish = true;
        }
        updateLayout(true);
        updatePublish();
        mCompanyShowAdapter.udpateCompanyData(userShopListBean);
        mCompanyShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(this,error);
        // On failure, the list and the publish button are hidden and the empty layout is shown in
        // their place.
        updateLayout(false);
    }

    private void updatePublish() {
        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise, so visibility changes happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowPublish) {
                    mTvPublish.setVisibility(View.VISIBLE);
                } else {
                    mTvPublish.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The true branch also forces the publish button visible, which is why callers follow it with
     * updatePublish.
     */
    private void updateLayout(boolean hasData) {
        if (hasData) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mTvPublish.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mTvPublish.setVisibility(View.GONE);
        }
    }
}
