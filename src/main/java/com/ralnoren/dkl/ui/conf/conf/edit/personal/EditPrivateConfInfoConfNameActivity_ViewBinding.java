/*
 * Binds the header and the name field of EditPrivateConfInfoConfNameActivity by id, either from
 * the activity's decor view or from a given root. Neither view gets a listener. unbind nulls both
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class EditPrivateConfInfoConfNameActivity_ViewBinding implements Unbinder {
    private EditPrivateConfInfoConfNameActivity target;

    @UiThread
    public EditPrivateConfInfoConfNameActivity_ViewBinding(EditPrivateConfInfoConfNameActivity target) {
        // Searching the decor view means both ids must be inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPrivateConfInfoConfNameActivity_ViewBinding(EditPrivateConfInfoConfNameActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPrivateConfInfoConfNameActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etName = null;
    }
}
