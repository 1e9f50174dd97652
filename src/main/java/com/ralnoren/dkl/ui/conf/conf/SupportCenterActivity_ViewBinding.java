/*
 * Ties SupportCenterActivity's header field to its view and releases it on unbind; the
 * one-argument constructor searches the activity window's decor view.
 */
package com.ralnoren.dkl.ui.conf.conf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SupportCenterActivity_ViewBinding implements Unbinder {
    private SupportCenterActivity target;

    @UiThread
    public SupportCenterActivity_ViewBinding(SupportCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupportCenterActivity_ViewBinding(SupportCenterActivity target, View source) {
        this.target = target;

        // Throws if header_view is absent or is not a HeaderView.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupportCenterActivity target = this.target;
        // A second unbind is an error; clearing target first means only the first call nulls the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
    }
}
