/*
 * Looks up SetServerActivity's header and its host and port fields by id and stores them in the
 * activity. It wires no clicks, since saving is reached through the header's own listener. unbind
 * nulls the three fields and throws on a second call.
 */
package com.ralnoren.dkl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SetServerActivity_ViewBinding implements Unbinder {
    private SetServerActivity target;

    @UiThread
    public SetServerActivity_ViewBinding(SetServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if any of the three ids is missing or has another view type, naming the field.
     */
    @UiThread
    public SetServerActivity_ViewBinding(SetServerActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
        target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetServerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etServer = null;
        target.etPort = null;
    }
}
