/*
 * Searches an advert list by typed text and shows the matching entries. onCreate binds the views,
 * fills the recommended tag cloud, then builds the result list and asks the presenter for the
 * adverts. onGetAdListSuccess stores them in mAdvertInfoList, the full source list. Each text
 * change rebuilds mAdvertInfoListBeans, the filtered list shared with the adapter, by matching
 * main titles, and switches between the tag panel and the results. Tapping a result opens a web
 * page for that advert.
 */
package com.ralnoren.dkl.ui.find.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.adapter.find.search.SerchDetailsAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.presenter.FindPresenter;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.utils.KeyboardUtils;
import com.ralnoren.dkl.utils.ListSpacingItemDecoration;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.find.GetAdListView;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.SearchView.FindSearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FindSearchActivity extends BaseActivity implements GetAdListView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.find_search)
    FindSearchView findSearch;
    @BindView(R.id.tag_recommend)
    TagFlowLayout tagRecommend;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.vp_search)
    RecyclerView vpSearch;
    /**
     * Set in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    private FindPresenter mFindPresenter;
    /**
     * The full list from the last successful fetch; the text filter only reads it and copies
     * matching items out of it.
     */
    private List<GetAdListBean.AdvertInfoListBean> mAdvertInfoList = new ArrayList<>();
    private SerchDetailsAdapter mSerchDetailsAdapter;
    /**
     * This exact instance is handed to the adapter, so it is only changed in place with clear and
     * add; reassigning it would leave the adapter showing the old list.
     */
    private List<GetAdListBean.AdvertInfoListBean> mAdvertInfoListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_find);
        unbinder = ButterKnife.bind(this);
        // The presenter reports back through this activity's onGetAdListSuccess and onError.
        mFindPresenter = new FindPresenter(this);
        initData();
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.find_));
        //获取广告列表
        mFindPresenter.getAdList(SpUtils.getToken(mContext));
        vpSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mSerchDetailsAdapter = new SerchDetailsAdapter(mContext, mAdvertInfoListBeans);
        mSerchDetailsAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                GetAdListBean.AdvertInfoListBean advertInfoListBean = (GetAdListBean.AdvertInfoListBean) o;

                Intent intent = new Intent(mContext, CommonWebActivity.class);
                // The page is picked by the advert's serial, so a serial of 12 gives mainUrl
                // followed by /find/index.html?cid=12.
                intent.putExtra("url", CommonData.mainUrl+"/find/index.html?cid="+advertInfoListBean.getSerial());
                intent.putExtra("header", advertInfoListBean.getMain_title());
                mContext.startActivity(intent);

            }
        });
        vpSearch.setAdapter(mSerchDetailsAdapter);
        // Only the last of the four offsets is non-zero, the dp_5 dimension converted to pixels.
        ListSpacingItemDecoration listSpacingItemDecoration = new ListSpacingItemDecoration(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_5));
        vpSearch.addItemDecoration(listSpacingItemDecoration);

        // The keyboard opens straight away on the search field.
        KeyboardUtils.showSoftInputFromWindow(this, findSearch.getEtSearch());
        findSearch.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filtered list is emptied first, so every edit rebuilds the results from
                // scratch instead of adding to the last ones.
                mAdvertInfoListBeans.clear();
                // The length is checked before trimming, so text of only spaces takes the else
                // branch. There the trimmed text is empty, data.length() is zero and nothing
                // matches, so an empty result list is shown in place of the tags.
                if (s.toString().length()==0 ){
                    vpSearch.setVisibility(View.GONE);
                    llTags.setVisibility(View.VISIBLE);
                } else {
                    vpSearch.setVisibility(View.VISIBLE);
                    llTags.setVisibility(View.GONE);

                    // Leading and trailing spaces are dropped before matching, so " task " matches
                    // on "task".
                    String data=s.toString().trim();
                    LogUtils.e(data);
                    for (int i = 0; i <mAdvertInfoList.size() ; i++) {
                        GetAdListBean.AdvertInfoListBean advertInfoListBean=mAdvertInfoList.get(i);
                        String mainTitle=advertInfoListBean.getMain_title();
                        LogUtils.e(mainTitle);
                        // contains is a case-sensitive substring test on the main title.
                        if (mainTitle.contains(data)&&data.length()!=0) {
                            LogUtils.e(mainTitle+"===");
                            // The first match is flagged first and every later match is not. The
                            // flag is set on the item object shared with mAdvertInfoList, so it
                            // stays on that item until a later search matches it again.
                            if (mAdvertInfoListBeans.size()==0){
                                advertInfoListBean.setFirst(true);
                            }else {
                                GetAdListBean.AdvertInfoListBean advertInfo= mAdvertInfoListBeans.get(mAdvertInfoListBeans.size()-1);
                                advertInfoListBean.setFirst(false);
                            }
                            mAdvertInfoListBeans.add(advertInfoListBean);
                        }
                        mSerchDetailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onGetAdListSuccess(GetAdListBean getAdListBean) {
        // The full list is replaced, but the filtered results are not rebuilt until the next text
        // change.
        mAdvertInfoList.clear();
        mAdvertInfoList.addAll(getAdListBean.getAdvert_info_list());
        mSerchDetailsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String msg) {
        // Fetch failures are reported as an error toast.
        ToastUtils.showErrorStatus(mContext, msg);
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        list.add("工资条管家");
        list.add("考勤打卡");
        list.add("任务管家");
        list.add("应用商城");

        // Each of the four fixed labels is inflated as a TextView from recommend_signature. The
        // attach flag is false because TagFlowLayout adds the returned view itself.
        tagRecommend.setAdapter(new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.recommend_signature, tagRecommend, false);
                tv.setText(o);
                return tv;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        unbinder.unbind();
    }
}
