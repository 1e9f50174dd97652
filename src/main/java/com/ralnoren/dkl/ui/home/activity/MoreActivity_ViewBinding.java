/*
 * Fills the single header field of a MoreActivity from its window by id and nulls it again on
 * unbind; a missing header view makes construction fail.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target) {
        // Delegates to the two-argument constructor with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivity target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHeaderView = null;
    }
}
