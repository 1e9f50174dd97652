/*
 * Binds the three annotated fields of CommonWebActivity to views looked up by id, and clears them
 * again on unbind.
 */
package com.ralnoren.dkl.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.headerView = null;
    target.seekBar = null;
  }
}
