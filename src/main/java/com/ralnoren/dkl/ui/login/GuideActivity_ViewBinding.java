/*
 * Connects GuideActivity's two view fields and its five click targets to a view tree, and undoes
 * that wiring in unbind. The constructor looks up each view in source. findRequiredView and
 * findRequiredViewAsType fail if a view is missing, so the layout must contain all seven ids. Each
 * click target gets a debouncing listener that forwards to target.onViewClicked, which then
 * switches on the view id. unbind can be called only once, because it nulls target first and
 * throws on a second call.
 */
package com.ralnoren.dkl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a repeated call.
     */
    private GuideActivity target;

    /**
     * These five fields keep the clicked views so unbind can remove their listeners. The
     * constructor stores them in the same order that unbind clears them.
     */
    private View view2131296358;

    private View view2131296362;

    private View view2131296359;

    private View view2131296363;

    private View view2131297229;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the activity window's decor view as the root to search, so every id is looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        // Checks the found view's type as well as its presence, so a layout that uses a different
        // widget for this id fails here instead of at a later cast.
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
        target.llGuidePoint = Utils.findRequiredViewAsType(source, R.id.ll_guide_point, "field 'llGuidePoint'", LinearLayout.class);
        View view71;
        view71 = Utils.findRequiredView(source, R.id.btn_join_conf, "method 'onViewClicked'");
        view2131296358 = view71;
        // The anonymous listener captures target, so while it stays attached the button keeps a
        // reference to the activity. unbind detaches it.
        view71.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every button forwards the same clicked view, and GuideActivity.onViewClicked
                // tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        View view;
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view54;
        view54 = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        view2131296359 = view54;
        view54.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view53;
        view53 = Utils.findRequiredView(source, R.id.btn_room_on_line, "method 'onViewClicked'");
        view2131296363 = view53;
        view53.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view70;
        view70 = Utils.findRequiredView(source, R.id.tv_set_server, "method 'onViewClicked'");
        view2131297229 = view70;
        view70.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's bound fields so they no longer point at views after unbinding.
        target.vpGuide = null;
        target.llGuidePoint = null;

        // Removing each listener releases the captured activity reference. Each field is then
        // nulled so the view itself is released as well.
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131297229.setOnClickListener(null);
        view2131297229 = null;
    }
}
