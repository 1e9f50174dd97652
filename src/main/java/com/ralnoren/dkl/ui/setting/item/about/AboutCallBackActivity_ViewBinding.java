/*
 * Binds AboutCallBackActivity's text box and header, using the window's decor view or a given
 * root. It throws if either view is missing or of the wrong type. unbind clears both fields and
 * throws on a second call.
 */
package com.ralnoren.dkl.ui.setting.item.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AboutCallBackActivity_ViewBinding implements Unbinder {
  private AboutCallBackActivity target;

  @UiThread
  public AboutCallBackActivity_ViewBinding(AboutCallBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCallBackActivity_ViewBinding(AboutCallBackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view
    // has another type.
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCallBackActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSendMessage = null;
    target.headerView = null;
  }
}
