/*
 * Binds AddCompanyUserActivity's header view into its field and attaches debouncing click
 * listeners to the three option rows. Each listener forwards to onViewClicked, which switches on
 * the clicked view's id. The one-argument constructor searches the activity's decor view, so it
 * must run after setContentView, as ButterKnife.bind does in the activity's onCreate. unbind
 * reverses both steps and throws if it is called a second time.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AddCompanyUserActivity_ViewBinding implements Unbinder {
    private AddCompanyUserActivity target;

    /**
     * Held only so unbind can clear their listeners; the rows themselves are not stored in the
     * activity.
     */
    private View view2131296687;
    private View view2131296718;
    private View view2131296773;

    @UiThread
    public AddCompanyUserActivity_ViewBinding(AddCompanyUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCompanyUserActivity_ViewBinding(final AddCompanyUserActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks header_view or that view is not a HeaderView.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        view = Utils.findRequiredView(source, R.id.ll_arm, "method 'onViewClicked'");
        view2131296687 = view;
        // Debouncing drops a rapid second tap, so one double tap cannot open the same screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onViewClicked'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wexin, "method 'onViewClicked'");
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCompanyUserActivity target = this.target;
        // A second unbind fails here instead of dereferencing the view fields that were nulled the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;

        // Detaching each listener removes the anonymous class's reference to target, so these
        // views no longer keep the activity reachable.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
    }
}
