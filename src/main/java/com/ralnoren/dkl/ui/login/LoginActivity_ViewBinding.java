/*
 * Connects LoginActivity's header and two text fields to its layout, and sends clicks on the login
 * button and the register and forgot-password links to onViewClicked. Those three click views are
 * held only here, not in the activity, so that unbind can detach their listeners. unbind clears
 * the activity's fields and listeners and throws if run a second time.
 */
package com.ralnoren.dkl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only for unbind; LoginActivity has no fields for the clickable views.
     */
    private View viewBtnLogin;
    private View viewTvRegister;
    private View viewTvForgetPassword;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The description names only the method, since no activity field receives this view; it
        // appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewBtnLogin = view;
        // Clicks are debounced, so a quick double tap on login reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views already nulled
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etPhone = null;
        target.etPassword = null;

        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
