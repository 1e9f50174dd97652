/*
 * Connects ChangeDetailsActivity's header and detail field to their views, searching the decor
 * view when only the activity is given, and nulls them on unbind.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ChangeDetailsActivity_ViewBinding implements Unbinder {
    private ChangeDetailsActivity target;

    @UiThread
    public ChangeDetailsActivity_ViewBinding(ChangeDetailsActivity target) {
        // Uses the whole window, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDetailsActivity_ViewBinding(ChangeDetailsActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // Both views are required; a missing or mistyped one throws an error naming the field.
        target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDetailsActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etDetails = null;
    }
}
