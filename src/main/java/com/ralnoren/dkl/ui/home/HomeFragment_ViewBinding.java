/*
 * Wires HomeFragment's layout to its fields when constructed and removes that wiring in unbind.
 * The constructor looks up each view by resource id under source. It stores the header and five
 * clickable views in the fragment's fields. It also keeps each of the eleven clickable views in a
 * private field here, so unbind can detach its listener. The lookups are required, so a layout
 * missing any of these ids fails during construction rather than at first use. unbind may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.ralnoren.dkl.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * Binds HomeFragment's views by id and sends all eleven clicks to the single onViewClicked, which
 * must tell them apart by the clicked view.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the listeners; the last five of these views have no fragment
     * field of their own.
     */
    private View viewCompanyPage;
    private View viewProductService;
    private View viewUsersCompany;
    private View viewBusiness;
    private View viewJoinCustomer;
    private View viewStartService;
    private View viewLiveRoom;
    private View viewNewSeat;
    private View viewListSeat;
    private View viewMyLive;
    private View viewAccessStatistics;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the id is absent or the
        // view has the wrong type.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        // Looked up as a plain View first, so the same object can fill the typed field and also
        // take the listener.
        view = Utils.findRequiredView(source, R.id.iv_company_page, "field 'mIvCompanyPage' and method 'onViewClicked'");
        target.mIvCompanyPage = Utils.castView(view, R.id.iv_company_page, "field 'mIvCompanyPage'", ImageView.class);
        viewCompanyPage = view;
        // DebouncingOnClickListener ignores further clicks until it has re-enabled itself on the
        // main thread, so a quick double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, which onViewClicked needs to tell the buttons
                // apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_product_service, "field 'mIvProductService' and method 'onViewClicked'");
        target.mIvProductService = Utils.castView(view, R.id.iv_product_service, "field 'mIvProductService'", ImageView.class);
        viewProductService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_users_company, "field 'mIvUsersCompany' and method 'onViewClicked'");
        target.mIvUsersCompany = Utils.castView(view, R.id.iv_users_company, "field 'mIvUsersCompany'", ImageView.class);
        viewUsersCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business, "field 'mIvBusiness' and method 'onViewClicked'");
        target.mIvBusiness = Utils.castView(view, R.id.iv_business, "field 'mIvBusiness'", ImageView.class);
        viewBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to TextView, unlike the four ImageViews above; a layout element of another type
        // fails the cast here.
        view = Utils.findRequiredView(source, R.id.tv_join_customer, "field 'mTvJoinCustomer' and method 'onViewClicked'");
        target.mTvJoinCustomer = Utils.castView(view, R.id.tv_join_customer, "field 'mTvJoinCustomer'", TextView.class);
        viewJoinCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click-only: the fragment gets no field for them, only the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_start_service, "method 'onViewClicked'");
        viewStartService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live_room, "method 'onViewClicked'");
        viewLiveRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_seat, "method 'onViewClicked'");
        viewNewSeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_list_seat, "method 'onViewClicked'");
        viewListSeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_live, "method 'onViewClicked'");
        viewMyLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_access_statistics, "method 'onViewClicked'");
        viewAccessStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the fragment's fields can still be
        // cleared through it.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the bound views, so they are not held after
        // unbinding.
        target.mHeaderView = null;
        target.mIvCompanyPage = null;
        target.mIvProductService = null;
        target.mIvUsersCompany = null;
        target.mIvBusiness = null;
        target.mTvJoinCustomer = null;

        // Each listener is removed before its private reference is nulled, since afterwards the
        // view is no longer reachable from here.
        viewCompanyPage.setOnClickListener(null);
        viewCompanyPage = null;
        viewProductService.setOnClickListener(null);
        viewProductService = null;
        viewUsersCompany.setOnClickListener(null);
        viewUsersCompany = null;
        viewBusiness.setOnClickListener(null);
        viewBusiness = null;
        viewJoinCustomer.setOnClickListener(null);
        viewJoinCustomer = null;
        // These five have no fragment field, so this private reference is the only handle for
        // removing their listener.
        viewStartService.setOnClickListener(null);
        viewStartService = null;
        viewLiveRoom.setOnClickListener(null);
        viewLiveRoom = null;
        viewNewSeat.setOnClickListener(null);
        viewNewSeat = null;
        viewListSeat.setOnClickListener(null);
        viewListSeat = null;
        viewMyLive.setOnClickListener(null);
        viewMyLive = null;
        viewAccessStatistics.setOnClickListener(null);
        viewAccessStatistics = null;
    }
}
