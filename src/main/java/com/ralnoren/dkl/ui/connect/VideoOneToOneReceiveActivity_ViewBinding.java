/*
 * Connects the video receive screen's layout to its activity. The constructor looks up the header
 * image and text views and stores them in the activity's fields. It attaches a debouncing click
 * listener to each of four image buttons (zoom, change, cancel, receive), and every one of them
 * forwards the click to the activity's single onViewClicked handler. The clicked views are also
 * kept in fields so that unbind can later detach their listeners and drop both the activity's and
 * this object's references. unbind may run only once per instance.
 */
package com.ralnoren.dkl.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class VideoOneToOneReceiveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private VideoOneToOneReceiveActivity target;

    /**
     * Kept only so unbind can remove the listener attached to this view; the same holds for the
     * next three fields.
     */
    private View view2131296664;
    private View view2131296623;
    private View view2131296622;
    private View view2131296649;

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(VideoOneToOneReceiveActivity target) {
        // Searches from the window's decor view, so the layout must already be set with
        // setContentView when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoOneToOneReceiveActivity_ViewBinding(final VideoOneToOneReceiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type, so a layout change fails at bind time rather
        // than later.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onViewClicked'");
        view2131296664 = view;
        // The debouncing listener ignores further clicks posted before the main thread has handled
        // the current one, so a quick double tap reaches onViewClicked once; the handler tells the
        // four buttons apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change, "method 'onViewClicked'");
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_receive, "method 'onViewClicked'");
        view2131296649 = view;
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
        VideoOneToOneReceiveActivity target = this.target;
        // A second unbind on the same instance fails here instead of calling setOnClickListener on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvHeader = null;

        // Removing each listener drops the anonymous class's reference to target, so the views no
        // longer keep the activity reachable.
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
