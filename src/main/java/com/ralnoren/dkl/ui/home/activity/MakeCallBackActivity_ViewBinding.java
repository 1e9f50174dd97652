/*
 * Connects a MakeCallBackActivity to the views in its window and later detaches them. The
 * constructor looks up the header, four text inputs, the submit button, a layout and an image by
 * id. It writes each one into the activity's fields and fails at once if any is missing or of the
 * wrong type. A tap on submit calls the activity's onViewClicked. unbind must follow construction
 * and works only once: it nulls the fields and removes the click listener.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MakeCallBackActivity_ViewBinding implements Unbinder {
    private MakeCallBackActivity target;

    /**
     * Kept only so unbind can remove the listener it set; the activity's mSubmit field is cleared
     * separately.
     */
    private View submitView;

    @UiThread
    public MakeCallBackActivity_ViewBinding(MakeCallBackActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeCallBackActivity_ViewBinding(final MakeCallBackActivity target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
        target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mInputName'", EditText.class);
        target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", EditText.class);
        target.mInputCompany = Utils.findRequiredViewAsType(source, R.id.input_company, "field 'mInputCompany'", EditText.class);
        target.mInputOther = Utils.findRequiredViewAsType(source, R.id.input_other, "field 'mInputOther'", EditText.class);
        View view;
        // The view is looked up as a plain View first because it serves both the mSubmit field and
        // the click handler; the description names both in the exception raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener ignores further taps on any debounced view until the re-enable
        // step posted by the first tap has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mNormalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'mNormalLayout'", LinearLayout.class);
        target.mIvSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'mIvSuccess'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeCallBackActivity target = this.target;
        // target is nulled just below, so a second unbind fails here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mInputName = null;
        target.mInputPhone = null;
        target.mInputCompany = null;
        target.mInputOther = null;
        target.mSubmit = null;
        target.mNormalLayout = null;
        target.mIvSuccess = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
