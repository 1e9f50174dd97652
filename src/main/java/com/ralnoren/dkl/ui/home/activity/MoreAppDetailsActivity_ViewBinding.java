/*
 * Binds a MoreAppDetailsActivity's header and WebView from its window by id and routes taps on the
 * release button to the activity's onViewClick. It keeps that button so unbind can later remove
 * its listener and null the fields.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreAppDetailsActivity_ViewBinding implements Unbinder {
    private MoreAppDetailsActivity target;

    private View viewReleaseView;

    @UiThread
    public MoreAppDetailsActivity_ViewBinding(MoreAppDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreAppDetailsActivity_ViewBinding(final MoreAppDetailsActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        // web_show must be a WebView or a subclass of it; otherwise construction throws with the
        // field name in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_show, "field 'webView'", WebView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_view_release, "method 'onViewClick'");
        viewReleaseView = view;
        // Debounced so a quick double tap opens one callback form, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreAppDetailsActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.webView = null;

        viewReleaseView.setOnClickListener(null);
        viewReleaseView = null;
    }
}
