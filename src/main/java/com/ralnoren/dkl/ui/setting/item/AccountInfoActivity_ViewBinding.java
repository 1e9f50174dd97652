/*
 * Binds AccountInfoActivity's header and the phone and email rows by id, and sends logout button
 * clicks to onViewClicked through a debouncing listener. The button view is held here only so that
 * unbind can detach its listener. unbind also clears the three fields and throws if called twice.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
    private AccountInfoActivity target;

    private View viewBtnLogout;

    @UiThread
    public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.niPhone = Utils.findRequiredViewAsType(source, R.id.ni_phone, "field 'niPhone'", NormalItemView.class);
        target.niEmail = Utils.findRequiredViewAsType(source, R.id.ni_email, "field 'niEmail'", NormalItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        viewBtnLogout = view;
        // Debouncing keeps a double tap from running the logout steps twice in a row.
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
        AccountInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.niPhone = null;
        target.niEmail = null;

        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
    }
}
