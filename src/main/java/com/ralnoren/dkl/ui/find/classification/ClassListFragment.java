/*
 * Shows a two-pane category screen: a left list of fixed category labels and a right list of the
 * adverts that belong to the selected label. FindPresenter fetches the data on every start and on
 * pull-to-refresh, then calls back onFeaturedDetailsSuccess or onError. The selected index is
 * shared between the left click handler and showIntroduction, and it pairs label i with entry i of
 * the response's category list. Tapping a right-hand item opens CommonWebActivity for that advert.
 */
package com.ralnoren.dkl.ui.find.classification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.adapter.find.classification.LeftClassificationAdapter;
import com.ralnoren.dkl.adapter.find.classification.RightIntroductionAdapter;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.presenter.FindPresenter;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.find.GetFeaturedDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：分类列表
 */
public class ClassListFragment extends BaseFragment implements GetFeaturedDetailsView {

    Unbinder unbinder;
    /**
     * Shared instance behind getInstance; the first call creates it and later calls return the
     * same object.
     */
    private static ClassListFragment mFeaturedListFragment = null;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_classification_list)
    RecyclerView rvClassificationList;
    @BindView(R.id.rv_introduction_list)
    RecyclerView rvIntroduction;

    private FindPresenter mFindPresenter;//查找数据
    private LeftClassificationAdapter mClassificationAdapter;
    private RightIntroductionAdapter mIntroductionAdapter;

    /**
     * Index into both the left labels and mPosilList. Only view creation resets it to 0, so a
     * refresh keeps the current choice.
     */
    private int selected;//选中的分类位置
    /**
     * The code refills this list and the next one in place instead of replacing them, then
     * notifies the adapters they were handed to.
     */
    private List<String> advertPosilBean = new ArrayList<>();//左侧分类列表数据
    private List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advertAllBean = new ArrayList<>();//右侧列表广告数据
    private List<FeaturedDetailsBean.AdvertPosilBean> mPosilList = new ArrayList<>();//应答中的分类, 与左侧标签按位置对应

    public static ClassListFragment getInstance() {
        if (mFeaturedListFragment == null) {
            mFeaturedListFragment = new ClassListFragment();
        }
        return mFeaturedListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_class, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        // The presenter reports back through this fragment's GetFeaturedDetailsView callbacks.
        mFindPresenter = new FindPresenter(this);
        initView();
        return rootView;
    }


    private void initView() {
        selected = 0;

        // 刷新
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pull-to-refresh runs the same fetch as onStart. Both callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(() -> {//下拉刷新拉取数据
            mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
        });

        // 左侧分类列表
        mClassificationAdapter = new LeftClassificationAdapter(mContext, advertPosilBean);
        rvClassificationList.setLayoutManager(new LinearLayoutManager(mContext));
        rvClassificationList.setAdapter(mClassificationAdapter);
        // A new selection changes how the left rows are marked, so the whole left list is redrawn
        // before the right list is rebuilt.
        mClassificationAdapter.setOnItemClickListener(new LeftClassificationAdapter.OnItemContentClickListener() {
            @Override
            public void onItemClick(int position, String typeDTO) {
                selected = position;
                mClassificationAdapter.notifyDataSetChanged();
                showIntroduction();
            }
        });

        // 右侧服务介绍列表
        mIntroductionAdapter = new RightIntroductionAdapter(mContext, advertAllBean);
        rvIntroduction.setLayoutManager(new LinearLayoutManager(mContext));
        rvIntroduction.setAdapter(mIntroductionAdapter);
        mIntroductionAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                // Builds the detail page address from the item's serial, so serial 12 gives
                // mainUrl followed by /find/index.html?cid=12. The main title becomes the page
                // header.
                FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean bean = (FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean) item;
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("url", CommonData.mainUrl + "/find/index.html?cid=" + bean.getSerial());
                intent.putExtra("header", bean.getMain_title());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this page reloads the categories.
        mFindPresenter.featuredDetails(SpUtils.getToken(mContext));//拉取精选最新数据
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFeaturedDetailsSuccess(FeaturedDetailsBean detailsBean) {
        // refreshLayout is null once the views are unbound, and a response can arrive after that.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {//刷新控件隐藏
            refreshLayout.setRefreshing(false);
        }
        // The five labels are fixed and do not come from the response; label i pairs with entry i
        // of advert_posil by position.
        advertPosilBean.clear();
        advertPosilBean.add("金融");
        advertPosilBean.add("保险");
        advertPosilBean.add("大型企业组织");
        advertPosilBean.add("医疗");
        advertPosilBean.add("教育");
        mPosilList = detailsBean.getAdvert_posil();
        mClassificationAdapter.notifyDataSetChanged();
        showIntroduction();
    }

    // 右侧列表显示选中分类的广告
    private void showIntroduction() {
        advertAllBean.clear();
        // If the response has fewer categories than the selected index, the right list stays
        // empty; with three entries and the fourth label (index 3) selected, nothing is shown.
        if (selected < mPosilList.size()) advertAllBean.addAll(mPosilList.get(selected).getAdvert_all());
        mIntroductionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String code) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {//刷新控件隐藏
            refreshLayout.setRefreshing(false);
        }
        // The error code is handed to ToastUtils, which shows the status message for it.
        ToastUtils.showErrorStatus(mContext, code);
    }
}
