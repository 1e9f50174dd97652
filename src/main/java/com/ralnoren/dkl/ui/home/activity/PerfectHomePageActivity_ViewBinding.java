/*
 * Fills the header field of a PerfectHomePageActivity from its window by id and clears it on
 * unbind.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class PerfectHomePageActivity_ViewBinding implements Unbinder {
    private PerfectHomePageActivity target;

    @UiThread
    public PerfectHomePageActivity_ViewBinding(PerfectHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectHomePageActivity_ViewBinding(PerfectHomePageActivity target, View source) {
        // target is kept so unbind knows which activity's field to clear.
        this.target = target;

        // Throws if header_view is missing or is not a HeaderView, and the message names
        // mHeaderView.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectHomePageActivity target = this.target;
        // A null target marks a finished unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
    }
}
