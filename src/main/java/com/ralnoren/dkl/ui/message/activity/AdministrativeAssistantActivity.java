/*
 * Shows the list of administrative assistants and keeps it fresh. onCreate binds the views,
 * creates a ContactPresenter with this activity as its view, and sets up the header,
 * pull-to-refresh and the list. A fetch with the saved token runs on each onResume and on each
 * pull. Its result comes back through onGetAdministrativeAssistantListSuccess or onError, which
 * stop the spinner and update the list or show the error. Tapping a row opens that user's details
 * screen.
 */
package com.ralnoren.dkl.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.adapter.message.AdministrativeAssistantAdapter;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.GetAdministrativeAssistantListView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class AdministrativeAssistantActivity extends BaseActivity implements GetAdministrativeAssistantListView {
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter, so it must be changed in place and never reassigned.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private AdministrativeAssistantAdapter mAdministrativeAssistantAdapter;

    private ContactPresenter mGetContactListPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrative_assistant);
        ButterKnife.bind(this);
        // The presenter reports back to this activity, so results reach the two callbacks below.
        mGetContactListPresenter = new ContactPresenter(this);
        initHeadView();
        initView();
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A pull starts a fresh fetch; the spinner stays on until one of the callbacks turns it
        // off.
        refreshLayout.setOnRefreshListener(() -> {
            mGetContactListPresenter.getAdministrativeAssistantList(SpUtils.getToken(mContext));
        });
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter gets the same list instance that the success callback later refills.
        mAdministrativeAssistantAdapter = new AdministrativeAssistantAdapter(mContext, userBeanList);
        recycleList.setAdapter(mAdministrativeAssistantAdapter);
        mAdministrativeAssistantAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object item) {
                Intent intent = new Intent(mContext, ContactUserListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The cast assumes every adapter item is a UserBean; the details screen reads it
                // under the "userBean" key, along with the "company" flag.
                bundle.putSerializable("userBean", (UserBean) item);
                intent.putExtras(bundle);
                intent.putExtra("flag", "company");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first display and again on every return to the foreground, for
        // example after leaving the details screen.
        mGetContactListPresenter.getAdministrativeAssistantList(SpUtils.getToken(mContext));
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.administrative_assistant)).setLeftText(getString(R.string.back_))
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

    @Override
    public void onGetAdministrativeAssistantListSuccess(List<UserBean> userList) {
        // Guards against the binding having already nulled the field, which unbind does.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // Clearing and refilling keeps the adapter's list reference valid; an empty result leaves
        // an empty list on screen.
        userBeanList.clear();
        userBeanList.addAll(userList);
        mAdministrativeAssistantAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // The previous list stays as it was; only a message is shown.
        ToastUtils.showErrorStatus(mContext, error);
    }
}
