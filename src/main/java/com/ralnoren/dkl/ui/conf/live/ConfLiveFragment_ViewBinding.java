/*
 * Binds ConfLiveFragment's refresh layout and conference list from the fragment's root view. Only
 * the two-argument constructor exists, because a fragment has no window of its own and the caller
 * must pass its view. unbind nulls both fields and throws if called twice.
 */
package com.ralnoren.dkl.ui.conf.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ConfLiveFragment_ViewBinding implements Unbinder {
    private ConfLiveFragment target;

    @UiThread
    public ConfLiveFragment_ViewBinding(ConfLiveFragment target, View source) {
        this.target = target;

        // Throws if the root has no view with this id, or if that view is not a
        // SwipeRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'listConf'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfLiveFragment target = this.target;
        // Once cleared, the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.listConf = null;
    }
}
