/*
 * Binds the three views that AdministrativeAssistantActivity declares with @BindView by looking
 * them up by ID in a root view, and unbind sets those fields back to null. A binding can be
 * unbound only once.
 */
package com.ralnoren.dkl.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AdministrativeAssistantActivity_ViewBinding implements Unbinder {
    private AdministrativeAssistantActivity target;

    @UiThread
    public AdministrativeAssistantActivity_ViewBinding(AdministrativeAssistantActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdministrativeAssistantActivity_ViewBinding(AdministrativeAssistantActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the ID is missing or the view has
        // another type.
        target.headView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headView'", HeaderView.class);
        target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministrativeAssistantActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.recycleList = null;
        target.refreshLayout = null;
    }
}
