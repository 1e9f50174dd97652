/*
 * Binds RegisterSecondActivity's annotated fields to views found by id under a source view. Clicks
 * on the code label, the next button and the login text are sent to onViewClicked, and unbind
 * undoes all of this. Each lookup is required, so a layout missing one of these ids fails at bind
 * time. The activity later sets its own listener on tvNum, which replaces the one attached here.
 */
package com.ralnoren.dkl.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  private RegisterSecondActivity target;

  private View tvNumClickView;
  private View btnNextClickView;
  private View tvLoginClickView;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    // Without a source view, lookups run over the activity's decor view, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumClickView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step queued by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondActivity target = this.target;
    // Bindings can be cleared only once. Target is nulled first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotify = null;
    target.etNum = null;
    target.tvNum = null;
    target.btnNext = null;
    target.tvLogin = null;
    target.headerView = null;

    // Clears whatever listener tvNum holds at this point, which may be the activity's own rather
    // than the one set here.
    tvNumClickView.setOnClickListener(null);
    tvNumClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
