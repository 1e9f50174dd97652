/*
 * Binds SetMultiLanguageActivity's header and radio group by id from a root view and clears both
 * fields on unbind. The one-argument constructor uses the activity's window decor view as that
 * root.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SetMultiLanguageActivity_ViewBinding implements Unbinder {
  private SetMultiLanguageActivity target;

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target) {
    // The decor view holds the whole content set by setContentView, so it must be called after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMultiLanguageActivity_ViewBinding(SetMultiLanguageActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMultiLanguageActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.rgLanguage = null;
  }
}
