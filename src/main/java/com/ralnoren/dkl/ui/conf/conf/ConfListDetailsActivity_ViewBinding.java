/*
 * Wires ConfListDetailsActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each id, assigns the matching fields on the target, and attaches a
 * DebouncingOnClickListener to each of the three buttons; all three forward to onViewClicked.
 * unbind reverses this, and it may run only once.
 */
package com.ralnoren.dkl.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class ConfListDetailsActivity_ViewBinding implements Unbinder {
    private ConfListDetailsActivity target;

    /**
     * The button views are kept so that unbind can remove their listeners.
     */
    private View view2131296370;
    private View view2131296348;
    private View view2131296356;

    @UiThread
    public ConfListDetailsActivity_ViewBinding(ConfListDetailsActivity target) {
        // The window's decor view is the lookup root, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfListDetailsActivity_ViewBinding(final ConfListDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, and the quoted
        // text names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", NormalItemView.class);
        target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
        target.niId = Utils.findRequiredViewAsType(source, R.id.ni_id, "field 'niId'", NormalItemView.class);
        target.niTimeLong = Utils.findRequiredViewAsType(source, R.id.ni_time_long, "field 'niTimeLong'", NormalItemView.class);
        target.niConfInfo = Utils.findRequiredViewAsType(source, R.id.ni_conf_info, "field 'niConfInfo'", NormalItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_start_conf, "method 'onViewClicked'");
        view2131296370 = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_user, "method 'onViewClicked'");
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_conf, "method 'onViewClicked'");
        view2131296356 = view;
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
        ConfListDetailsActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.niTime = null;
        target.niTitle = null;
        target.niId = null;
        target.niTimeLong = null;
        target.niConfInfo = null;

        // Clearing the listeners stops the buttons from holding references back to the activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
