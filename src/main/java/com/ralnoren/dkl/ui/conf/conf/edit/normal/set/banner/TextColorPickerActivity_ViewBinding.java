/*
 * Connects the colour-picker screen's three views to fields of its activity and later clears them.
 * The constructor looks each view up by id in the given root view and stores it on the target.
 * unbind drops the target and nulls those same fields, so it must come after construction and may
 * run only once.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.ColorPicker.ColorPickerView;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class TextColorPickerActivity_ViewBinding implements Unbinder {
  private TextColorPickerActivity target;

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextColorPickerActivity_ViewBinding(TextColorPickerActivity target, View source) {
    this.target = target;

    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorPickerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorPickerActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.colorPickerView = null;
    target.headerView = null;
  }
}
