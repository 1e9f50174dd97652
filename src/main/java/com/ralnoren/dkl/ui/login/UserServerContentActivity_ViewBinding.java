/*
 * Binds UserServerContentActivity's header and content text view to its layout by id and clears
 * both fields on unbind; there are no click bindings to undo.
 */
package com.ralnoren.dkl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class UserServerContentActivity_ViewBinding implements Unbinder {
    private UserServerContentActivity target;

    @UiThread
    public UserServerContentActivity_ViewBinding(UserServerContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing or mistyped view throws here, before the activity can use the fields.
     */
    @UiThread
    public UserServerContentActivity_ViewBinding(UserServerContentActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserServerContentActivity target = this.target;
        // target is nulled before the fields, so a second unbind always hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvContent = null;
    }
}
