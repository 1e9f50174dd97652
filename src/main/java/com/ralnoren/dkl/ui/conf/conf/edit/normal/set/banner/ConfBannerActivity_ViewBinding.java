/*
 * Binds ConfBannerActivity's views. A constructor looks up six views by id, either in the window's
 * decor view or in a given root, and stores them in the activity's fields. Clicks on the size,
 * colour and background items all go through one debounced listener to onViewClicked. unbind
 * undoes both steps: it clears the six fields and detaches the three listeners. unbind works only
 * once per binding; a second call throws IllegalStateException.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class ConfBannerActivity_ViewBinding implements Unbinder {
    private ConfBannerActivity target;

    /**
     * These keep the three clickable views so unbind can still detach their listeners after the
     * activity's own fields have been set to null.
     */
    private View viewNiBannerSize;
    private View viewNiBannerColor;
    private View viewNiBannerBg;

    @UiThread
    public ConfBannerActivity_ViewBinding(ConfBannerActivity target) {
        // Searches the whole window, so each id must be somewhere in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfBannerActivity_ViewBinding(final ConfBannerActivity target, View source) {
        this.target = target;

        View view;
        // One listener instance is shared by the three items, so onViewClicked must tell them
        // apart by the view's id. Being ButterKnife's debouncing listener, it drops a rapid second
        // tap instead of calling onViewClicked twice.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
        target.etBannerContent = Utils.findRequiredViewAsType(source, R.id.et_banner_content, "field 'etBannerContent'", EditText.class);
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error. castView then throws if the view is not a NormalItemView.
        view = Utils.findRequiredView(source, R.id.ni_banner_size, "field 'niBannerSize' and method 'onViewClicked'");
        target.niBannerSize = Utils.castView(view, R.id.ni_banner_size, "field 'niBannerSize'", NormalItemView.class);
        viewNiBannerSize = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ni_banner_color, "field 'niBannerColor' and method 'onViewClicked'");
        target.niBannerColor = Utils.castView(view, R.id.ni_banner_color, "field 'niBannerColor'", NormalItemView.class);
        viewNiBannerColor = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ni_banner_bg, "field 'niBannerBg' and method 'onViewClicked'");
        target.niBannerBg = Utils.castView(view, R.id.ni_banner_bg, "field 'niBannerBg'", NormalItemView.class);
        viewNiBannerBg = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfBannerActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled listener
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the activity even if a
        // later step fails.
        this.target = null;

        target.headerView = null;
        target.tvBanner = null;
        target.etBannerContent = null;
        target.niBannerSize = null;
        target.niBannerColor = null;
        target.niBannerBg = null;

        viewNiBannerSize.setOnClickListener(null);
        viewNiBannerSize = null;
        viewNiBannerColor.setOnClickListener(null);
        viewNiBannerColor = null;
        viewNiBannerBg.setOnClickListener(null);
        viewNiBannerBg = null;
    }
}
