/*
 * Binds AddContactActivity's header and its two option rows to the activity's fields, and forwards
 * clicks on both rows to onViewClicked through debouncing listeners. Each row is looked up once
 * and serves both as a typed field and as a click source. unbind clears the three fields, detaches
 * both listeners and releases the activity, and throws if the bindings were already cleared.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AddContactActivity_ViewBinding implements Unbinder {
    private AddContactActivity target;

    /**
     * Kept for unbind; they hold the same views as llSearchMobile and llMobileList.
     */
    private View view2131296736;
    private View view2131296720;

    @UiThread
    public AddContactActivity_ViewBinding(AddContactActivity target) {
        // Searches from the decor view, so the activity must have called setContentView before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // The description names both the field and the method, so an error from a missing id says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.ll_search_mobile, "field 'llSearchMobile' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout, which is the field type declared in
        // the activity.
        target.llSearchMobile = Utils.castView(view, R.id.ll_search_mobile, "field 'llSearchMobile'", LinearLayout.class);
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mobile_list, "field 'llMobileList' and method 'onViewClicked'");
        target.llMobileList = Utils.castView(view, R.id.ll_mobile_list, "field 'llMobileList'", LinearLayout.class);
        view2131296720 = view;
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
        AddContactActivity target = this.target;
        // A second unbind fails here, before any of the nulled fields is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.llSearchMobile = null;
        target.llMobileList = null;

        // The listeners are removed through these fields because the activity's own references
        // were nulled just above.
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
    }
}
