/*
 * Wires a MoreAppActivity to its window. It fills the header field and attaches a debouncing click
 * listener to each of nine item views. Every listener passes the tapped view to the activity's
 * onViewClicked, which decides by id what to open. Each of these views is also kept in a field of
 * its own so unbind can remove exactly those listeners. unbind nulls the header, detaches every
 * listener, drops the view references, and throws if called a second time.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreAppActivity_ViewBinding implements Unbinder {
    private MoreAppActivity target;

    /**
     * One field per clickable item, holding the view that got a listener; the activity itself has
     * no field for these views.
     */
    private View onlineEducationView;
    private View telemedicineView;
    private View emergencyCommandView;
    private View remoteReportingView;
    private View remoteCourtView;
    private View enterpriseCustomView;
    private View oemServiceView;
    private View smartTvView;
    private View smartCarView;

    @UiThread
    public MoreAppActivity_ViewBinding(MoreAppActivity target) {
        // The decor view is the root searched for every id, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreAppActivity_ViewBinding(final MoreAppActivity target, View source) {
        this.target = target;

        // Throws if header_view is absent or is not a HeaderView, naming headView in the message.
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
        View view;
        // The description names only the method, since no activity field receives this view; a
        // missing item view throws here and stops binding, so the items after it get no listener.
        view = Utils.findRequiredView(source, R.id.itv_online_education, "method 'onViewClicked'");
        onlineEducationView = view;
        // The tapped view p0 is passed on so onViewClicked can switch on its id; debouncing
        // ignores further taps until the re-enable step posted by the first tap has run, so a fast
        // double tap opens one details screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining item repeats the same steps: look up the view, keep it in its field, and
        // attach a listener that forwards the tapped view.
        view = Utils.findRequiredView(source, R.id.itv_telemedicine, "method 'onViewClicked'");
        telemedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_emergency_command, "method 'onViewClicked'");
        emergencyCommandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_remote_reporting, "method 'onViewClicked'");
        remoteReportingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_remote_court, "method 'onViewClicked'");
        remoteCourtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_enterprise_custom, "method 'onViewClicked'");
        enterpriseCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_oem_service, "method 'onViewClicked'");
        oemServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_smart_tv, "method 'onViewClicked'");
        smartTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_smart_car, "method 'onViewClicked'");
        smartCarView = view;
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
        MoreAppActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of detaching
        // the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;

        // Each listener captures the activity as target, so removing the listeners stops these
        // views from calling into the activity after unbinding.
        onlineEducationView.setOnClickListener(null);
        onlineEducationView = null;
        telemedicineView.setOnClickListener(null);
        telemedicineView = null;
        emergencyCommandView.setOnClickListener(null);
        emergencyCommandView = null;
        remoteReportingView.setOnClickListener(null);
        remoteReportingView = null;
        remoteCourtView.setOnClickListener(null);
        remoteCourtView = null;
        enterpriseCustomView.setOnClickListener(null);
        enterpriseCustomView = null;
        oemServiceView.setOnClickListener(null);
        oemServiceView = null;
        smartTvView.setOnClickListener(null);
        smartTvView = null;
        smartCarView.setOnClickListener(null);
        smartCarView = null;
    }
}
