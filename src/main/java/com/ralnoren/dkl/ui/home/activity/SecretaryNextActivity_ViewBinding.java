/*
 * Binds SecretaryNextActivity's three view fields and routes clicks on the back icon and the learn
 * link to its onViewClicked. Both click views are kept in fields so unbind can detach their
 * listeners. The background image only needs its field cleared.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class SecretaryNextActivity_ViewBinding implements Unbinder {
  private SecretaryNextActivity target;

  private View ivBackView;

  private View gotoLearnView;

  @UiThread
  public SecretaryNextActivity_ViewBinding(SecretaryNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretaryNextActivity_ViewBinding(final SecretaryNextActivity target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    View view;
    // The view is found first and cast separately, so the same view serves both the field and the
    // click listener. A failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one is
    // handled, so a quick double tap does not, for example, start MakeCallBackActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_learn, "field 'mGotoLearn' and method 'onViewClicked'");
    target.mGotoLearn = Utils.castView(view, R.id.goto_learn, "field 'mGotoLearn'", TextView.class);
    gotoLearnView = view;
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
    SecretaryNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mIvBack = null;
    target.mGotoLearn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    gotoLearnView.setOnClickListener(null);
    gotoLearnView = null;
  }
}
