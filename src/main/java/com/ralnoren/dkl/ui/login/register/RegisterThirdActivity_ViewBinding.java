/*
 * Links RegisterThirdActivity's annotated fields to the views in its layout and sends two clicks
 * to onViewClicked. The constructor finds each view by id in source, casts it to the field's type
 * and assigns it. The finish button and the login text each get a listener that forwards to
 * target.onViewClicked. unbind undoes this by clearing the fields and removing both listeners, and
 * it may be called only once.
 */
package com.ralnoren.dkl.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class RegisterThirdActivity_ViewBinding implements Unbinder {
    /**
     * This stays non-null from construction until unbind, which uses null to detect a second call.
     */
    private RegisterThirdActivity target;

    /**
     * These keep the two clickable views so unbind can still detach their listeners after the
     * target's fields are cleared.
     */
    private View view2131296357;
    private View view2131297193;

    @UiThread
    public RegisterThirdActivity_ViewBinding(RegisterThirdActivity target) {
        // The one-argument form searches the activity window's decor view, the root that holds the
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is of another type. The
        // quoted text names the field in that error.
        target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", EditText.class);
        // The button is looked up once as a plain View and then cast for the field, so the field
        // and the listener use the same instance.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view2131296357 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on
        // finish calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterThirdActivity target = this.target;
        // A second unbind throws IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword1 = null;
        target.etPassword2 = null;
        target.btnFinish = null;
        target.tvLogin = null;
        target.headerView = null;

        // Removing the listeners drops their reference to the activity through target.
        view2131296357.setOnClickListener(null);
        view2131296357 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
    }
}
