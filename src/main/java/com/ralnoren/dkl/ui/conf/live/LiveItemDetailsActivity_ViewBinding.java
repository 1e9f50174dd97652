/*
 * Wires LiveItemDetailsActivity to its layout. It looks up the six annotated views and assigns
 * them to the activity's fields, then gives each of the three buttons a click listener that
 * forwards to onViewClicked. The button views are kept in fields so that unbind can detach their
 * listeners. After unbind, the activity's view fields are null, and a second unbind throws.
 */
package com.ralnoren.dkl.ui.conf.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class LiveItemDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; it also serves as the already-unbound marker.
     */
    private LiveItemDetailsActivity target;

    private View view2131296369;
    private View view2131296367;
    private View view2131296355;

    @UiThread
    public LiveItemDetailsActivity_ViewBinding(LiveItemDetailsActivity target) {
        // Binding an activity searches its whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveItemDetailsActivity_ViewBinding(final LiveItemDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or has the wrong type, so the layout ids
        // and the field types must stay in step.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.niTime = Utils.findRequiredViewAsType(source, R.id.ni_time, "field 'niTime'", NormalItemView.class);
        target.niTitle = Utils.findRequiredViewAsType(source, R.id.ni_title, "field 'niTitle'", NormalItemView.class);
        target.niId = Utils.findRequiredViewAsType(source, R.id.ni_id, "field 'niId'", NormalItemView.class);
        target.niTimeLong = Utils.findRequiredViewAsType(source, R.id.ni_time_long, "field 'niTimeLong'", NormalItemView.class);
        target.niLiveInfo = Utils.findRequiredViewAsType(source, R.id.ni_live_info, "field 'niLiveInfo'", NormalItemView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        this.view2131296369 = view;
        // DebouncingOnClickListener drops clicks that arrive right after a previous one, so rapid
        // repeat taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        this.view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        this.view2131296355 = view;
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
        LiveItemDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a second call hits the check above.
        this.target = null;

        target.headerView = null;
        target.niTime = null;
        target.niTitle = null;
        target.niId = null;
        target.niTimeLong = null;
        target.niLiveInfo = null;

        // Each listener is removed before its field is cleared, so the buttons no longer reference
        // the activity after unbinding.
        this.view2131296369.setOnClickListener(null);
        this.view2131296369 = null;
        this.view2131296367.setOnClickListener(null);
        this.view2131296367 = null;
        this.view2131296355.setOnClickListener(null);
        this.view2131296355 = null;
    }
}
