/*
 * Wires the contact screen's views into the fragment. It stores the map frame, tab layout, pager
 * and tool bar in the fragment's fields, and routes clicks on the map frame and on a second frame
 * layout to the fragment's onViewClicked through debouncing listeners. Only the constructor taking
 * an explicit source view exists here, so the fragment must pass its own inflated root. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.ralnoren.dkl.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    private View view2131296640;
    private View view2131296512;

    @UiThread
    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; castView then checks that the
        // same view is a FrameLayout.
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
        target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", FrameLayout.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", FrameLayout.class);
        // This view is bound only for clicks; no field of the fragment receives it.
        view = Utils.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
        view2131296512 = view;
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
        ContactFragment target = this.target;
        // Guards against a second unbind, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMap = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.toolBar = null;

        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
    }
}
