/*
 * Binds VideoOneToOneCallActivity's header text by id and attaches a debounced listener to the
 * cancel image that calls onViewClicked. The cancel image has no field in the activity, so its
 * view is kept only here, for unbind to detach the listener. unbind also nulls the header field,
 * and a second call throws IllegalStateException.
 */
package com.ralnoren.dkl.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class VideoOneToOneCallActivity_ViewBinding implements Unbinder {
    private VideoOneToOneCallActivity target;

    /**
     * The activity does not hold this view, so this is the only reference unbind can use to remove
     * the listener.
     */
    private View viewIvCancel;

    @UiThread
    public VideoOneToOneCallActivity_ViewBinding(VideoOneToOneCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoOneToOneCallActivity_ViewBinding(final VideoOneToOneCallActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        // The lookup is required, so a layout without iv_cancel throws here. The view is not cast
        // because no field receives it.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        viewIvCancel = view;
        // Debounced, so a fast double tap on cancel calls onViewClicked, and so sends the
        // withdrawal, only once.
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
        VideoOneToOneCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;

        // Listener removal happens here because the activity never held the cancel view.
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
    }
}
