/*
 * Builds the home tab. onCreateView inflates the layout, binds the view fields with ButterKnife
 * and sets up the header, whose left button opens the map and right button opens the "more"
 * screen. onViewClicked turns a clicked view's id into an explicit Intent with any extras and
 * starts it; an unknown id goes to a placeholder screen. The Unbinder saved in onCreateView is
 * released in onDestroyView.
 */
package com.ralnoren.dkl.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.ui.home.activity.AutoDeviceNextActivity;
import com.ralnoren.dkl.ui.home.activity.CompanySquareActivity;
import com.ralnoren.dkl.ui.home.activity.CurrentEmptyActivity;
import com.ralnoren.dkl.ui.home.activity.MakeCallBackActivity;
import com.ralnoren.dkl.ui.home.activity.MapLocationActivity;
import com.ralnoren.dkl.ui.home.activity.MoreActivity;
import com.ralnoren.dkl.ui.home.activity.MoreAppActivity;
import com.ralnoren.dkl.ui.home.activity.SecretaryNextActivity;
import com.ralnoren.dkl.ui.home.activity.SimpleConfListActivity;
import com.ralnoren.dkl.ui.home.activity.SimpleLivingListActivity;
import com.ralnoren.dkl.ui.home.activity.StartConferenceActivity;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 首页: entries to the company square, the app showcase, the info pages, the user's own room and live room,
 * and the user's conferences and lives.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Not private, because ButterKnife assigns these fields directly when binding.
     */
    HeaderView mHeaderView;
    ImageView mIvCompanyPage;
    ImageView mIvProductService;
    ImageView mIvUsersCompany;
    ImageView mIvBusiness;
    TextView mTvJoinCustomer;
    /**
     * Saved between onCreateView and onDestroyView so the bound views can be released.
     */
    private Unbinder unbinder;

    /**
     * Returns a new fragment on each call, with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before mHeaderView is used; until binding, the field is null.
        unbinder = ButterKnife.bind(this, view);
        mHeaderView.setHeader(getString(R.string.main_home)).setLeftText(getString(R.string.main_map))
                .setRightText(getString(R.string.more_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                startActivity(new Intent(mContext, MapLocationActivity.class));
            }

            @Override
            public void onRightClick() {
                // The "title" extra carries the same "more" text as the button.
                startActivity(new Intent(mContext, MoreActivity.class).putExtra("title", getString(R.string.more_)));
            }
        });
        return view;
    }

    /**
     * Fills one Intent per click; every branch sets an explicit class, so startActivity always has
     * a target.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_company_page:
                // The company square and business entries open the same activity and differ only
                // by the "type" string.
                intent.setClass(mContext, CompanySquareActivity.class).putExtra("type", "enterprise_square");
                break;
            case R.id.iv_business:
                intent.setClass(mContext, CompanySquareActivity.class).putExtra("type", "develop_business");
                break;
            case R.id.iv_product_service:
                intent.setClass(mContext, MoreAppActivity.class);
                break;
            case R.id.iv_users_company:
                intent.setClass(mContext, SecretaryNextActivity.class).putExtra("type", 5);
                break;
            case R.id.tv_join_customer:
                intent.setClass(mContext, MakeCallBackActivity.class);
                break;
            case R.id.ll_start_service:
                // The service and live-room entries open the same activity, with int type 0 or 1.
                intent.setClass(mContext, StartConferenceActivity.class).putExtra("type", 0);
                break;
            case R.id.ll_live_room:
                intent.setClass(mContext, StartConferenceActivity.class).putExtra("type", 1);
                break;
            case R.id.ll_new_seat:
                intent.setClass(mContext, AutoDeviceNextActivity.class).putExtra("type", 0);
                break;
            case R.id.ll_list_seat:
                intent.setClass(mContext, SimpleConfListActivity.class);
                break;
            case R.id.ll_my_live:
                intent.setClass(mContext, SimpleLivingListActivity.class);
                break;
            default:
                // Any id not listed above falls back to this screen.
                intent.setClass(mContext, CurrentEmptyActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed, so the fragment does not keep
        // them.
        unbinder.unbind();
    }
}
