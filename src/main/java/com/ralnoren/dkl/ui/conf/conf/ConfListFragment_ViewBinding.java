/*
 * Connects ConfListFragment's conference list, server-connection label and pull-to-refresh
 * container to views found in a given root view, and clears them again on unbind. Only the
 * two-argument constructor exists, so the caller must supply the view to search.
 */
package com.ralnoren.dkl.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ConfListFragment_ViewBinding implements Unbinder {
    private ConfListFragment target;

    @UiThread
    public ConfListFragment_ViewBinding(ConfListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.listConf = Utils.findRequiredViewAsType(source, R.id.list_conf, "field 'listConf'", RecyclerView.class);
        target.tvConnectServer = Utils.findRequiredViewAsType(source, R.id.tv_connect_server, "field 'tvConnectServer'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listConf = null;
        target.tvConnectServer = null;
        target.refreshLayout = null;
    }
}
