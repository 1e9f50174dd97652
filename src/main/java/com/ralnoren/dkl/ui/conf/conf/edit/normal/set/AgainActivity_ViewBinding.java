/*
 * Links AgainActivity's header and radio group fields to their views and releases them on unbind;
 * when only the activity is given, its window's decor view is searched.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AgainActivity_ViewBinding implements Unbinder {
    private AgainActivity target;

    @UiThread
    public AgainActivity_ViewBinding(AgainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgainActivity_ViewBinding(AgainActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // Fails at bind time if rg_again is missing or is not a RadioGroup.
        target.rgAgain = Utils.findRequiredViewAsType(source, R.id.rg_again, "field 'rgAgain'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgainActivity target = this.target;
        // Unbinding twice throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.rgAgain = null;
    }
}
