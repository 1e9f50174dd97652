/*
 * Shows two horizontally scrolling rows of entries from a shop and goods list, plus a search bar,
 * under a header title picked from the "type" intent extra. Each onResume asks CompanyPresenter
 * for the list with the saved token. The presenter answers through onGetShopGoodListSuccess, which
 * copies the first two groups into the lists behind the two adapters and shows or hides each row's
 * block. Tapping an entry opens CommonWebActivity with a URL built from the entry's serials. The
 * "more" links open CompanyNextActivity with the group's index and name, and the search bar opens
 * SearchActivity with a type taken from the radio selection.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.ui.home.CompanyPresenter;
import com.ralnoren.dkl.ui.home.adapter.CompanySquareAdapter;
import com.ralnoren.dkl.ui.home.adapter.CompanySquareTwoAdapter;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean;
import com.ralnoren.dkl.ui.home.widget.GetShopGoodListView;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业商圈
 */
public class CompanySquareActivity extends BaseActivity implements GetShopGoodListView, View.OnClickListener {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.jump_home)
    TextView mJumpHome;
    @BindView(R.id.rb_left)
    RadioButton mRbLeft;
    @BindView(R.id.rb_right)
    RadioButton mRbRight;
    @BindView(R.id.rg_check)
    RadioGroup mRgCheck;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.jump_find)
    LinearLayout mJumpFind;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.rv_dp)
    RecyclerView rvDp;
    @BindView(R.id.rv_sp)
    RecyclerView rvSp;
    @BindView(R.id.tv_more_one)
    TextView tvMoreOne;
    @BindView(R.id.tv_more_two)
    TextView tvMoreTwo;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;

    /**
     * Created in onCreate with this activity as its view, so results come back through
     * onGetShopGoodListSuccess and onError.
     */
    private CompanyPresenter mGetShopListPresenter;
    /**
     * Backing list given to mCompanySquareAdapter1 in initView; onGetShopGoodListSuccess refills
     * it in place and then calls notifyDataSetChanged on that adapter. mShopListBeansTwo plays the
     * same role for the second row.
     */
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansOne = new ArrayList<>();
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansTwo = new ArrayList<>();
    private CompanySquareAdapter mCompanySquareAdapter1;
    private CompanySquareTwoAdapter mCompanySquareAdapter2;
    /**
     * Group names kept for the "more" links. They stay null until the first successful load, so a
     * tap before then passes a null title.
     */
    private String mNameOne;
    private String mNameTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_square);
        ButterKnife.bind(this);
        mGetShopListPresenter = new CompanyPresenter(this);
        // Must run after ButterKnife.bind, because it writes into mHeaderView.
        initHeadView(getIntent().getStringExtra("type"));
        initView();
    }

    private void initHeadView(String stringExtra) {
        // Stays empty when the extra matches neither case, so the header shows no title.
        String header_title = "";
        switch (stringExtra) {
            case "enterprise_square":
                header_title = getString(R.string.company_square);
                break;
            case "develop_business":
                header_title = getString(R.string.business_);
                break;

        }
        // The back text finishes the activity through AppManager; the right button does nothing.
        mHeaderView.setHeader(header_title).setLeftText(getString(R.string.back_))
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

    private void initView() {
        // Only the hint text changes here. The search type is read from mRbLeft later, at click
        // time, in onViewClicked.
        mRgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_left) {
                    mTvFind.setText(getString(R.string.input_home_name));
                } else if (checkedId == R.id.rb_right) {
                    mTvFind.setText(getString(R.string.input_service_name));
                }
            }
        });
        // Each RecyclerView gets its own LayoutManager, because one manager instance can't be
        // attached to two lists.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDp.setLayoutManager(linearLayoutManager1);
        mCompanySquareAdapter1 = new CompanySquareAdapter(this, mShopListBeansOne);
        rvDp.setAdapter(mCompanySquareAdapter1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSp.setLayoutManager(linearLayoutManager2);
        mCompanySquareAdapter2 = new CompanySquareTwoAdapter(this, mShopListBeansTwo);
        rvSp.setAdapter(mCompanySquareAdapter2);

        mCompanySquareAdapter1.setOnCompanySquareItemClickListener(new CompanySquareAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int position, UserShopGoodBean.ListBean.ShopListBean shopListBean) {
                // First-row entries open a page keyed only by their own serial, e.g. serial "S1"
                // gives mainUrl + "/duokelai1/index.html?sid=S1".
                String serial = shopListBean.getSerial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", shopListBean.getName());
                intent.putExtra("url",  CommonData.mainUrl + "/duokelai1/index.html?sid=" + serial);
                startActivity(intent);
            }
        });

        mCompanySquareAdapter2.setOnCompanySquareItemClickListener(new CompanySquareTwoAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int position, UserShopGoodBean.ListBean.ShopListBean shopListBean) {
                // Second-row entries pass their shop's serial as sid and their own serial as gid,
                // e.g. shop_serial "S1" and serial "G7" give "...index.html?sid=S1&gid=G7".
                String serial = shopListBean.getSerial();
                String shop_serial = shopListBean.getShop_serial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", shopListBean.getName());
                intent.putExtra("url",  CommonData.mainUrl + "/duokelai1/index.html?sid=" + shop_serial+"&gid="+serial);
                startActivity(intent);
            }
        });

        // Both "more" links route to onClick below, which tells them apart by view id.
        tvMoreOne.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads on every resume, not just once in onCreate, so coming back from a child
        // screen refreshes both rows.
        mGetShopListPresenter.getShopGoodList(SpUtils.getToken(mContext));
    }

    @OnClick({R.id.jump_home, R.id.jump_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_home:
                //跳转到首页
                startActivity(new Intent(mContext, PerfectHomePageActivity.class));
                break;
            case R.id.jump_find:
                //跳转到查找店铺页面
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Left button selected sends type 1; any other state, including neither checked,
                // sends type 2.
                if (mRbLeft.isChecked()) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetShopGoodListSuccess(UserShopGoodBean userShopGoodBean) {
        // Groups are read by index, so the response must hold at least two of them. The first
        // feeds the upper row and the second feeds the lower row.
        UserShopGoodBean.ListBean listBean = userShopGoodBean.getList().get(0);
        UserShopGoodBean.ListBean listBeanTwo = userShopGoodBean.getList().get(1);
        // An empty group hides its whole block but leaves the earlier items in the backing list,
        // where they are simply not shown.
        if (listBean.getShop_list().size() > 0) {
            mShopListBeansOne.clear();
            mShopListBeansOne.addAll(listBean.getShop_list());
            mCompanySquareAdapter1.notifyDataSetChanged();
            mNameOne = listBean.getName();
            tvOne.setText(mNameOne);
            rlOne.setVisibility(View.VISIBLE);
        } else {
            rlOne.setVisibility(View.GONE);
        }

        if (listBeanTwo.getShop_list().size() > 0) {
            mShopListBeansTwo.clear();
            mShopListBeansTwo.addAll(listBeanTwo.getShop_list());
            mCompanySquareAdapter2.notifyDataSetChanged();
            mNameTwo = listBeanTwo.getName();
            tvTwo.setText(mNameTwo);
            rlTwo.setVisibility(View.VISIBLE);
        } else {
            rlTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored, so both rows keep whatever the last successful load put there.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onClick(View view) {
        // The "more" type is 0 for the first group and 1 for the second, which differs from the
        // 1/2 numbering used for search.
        Intent intent = new Intent(mContext, CompanyNextActivity.class);
        switch (view.getId()) {
            case R.id.tv_more_one:
                intent.putExtra("type", 0);
                intent.putExtra("title", mNameOne);
                break;
            case R.id.tv_more_two:
                intent.putExtra("type", 1);
                intent.putExtra("title", mNameTwo);
                break;
        }
        startActivity(intent);
    }
}
