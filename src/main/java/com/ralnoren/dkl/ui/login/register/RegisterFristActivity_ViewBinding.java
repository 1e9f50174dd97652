/*
 * Wires RegisterFristActivity's annotated fields to views found by id under a source view. Clicks
 * on the next button and on the login text are routed to the activity's onViewClicked, and unbind
 * clears all of it again. Every lookup is a required one, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field. The two click views are kept in their own
 * fields because unbind nulls the activity's fields before it detaches the listeners.
 */
package com.ralnoren.dkl.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class RegisterFristActivity_ViewBinding implements Unbinder {
  private RegisterFristActivity target;

  private View btnNextClickView;
  private View tvLoginClickView;

  @UiThread
  public RegisterFristActivity_ViewBinding(RegisterFristActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFristActivity_ViewBinding(final RegisterFristActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap reaches onViewClicked
    // once.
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
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
    target.llWeChat = Utils.findRequiredViewAsType(source, R.id.ll_we_chat, "field 'llWeChat'", LinearLayout.class);
    target.activityRegisterFrist = Utils.findRequiredViewAsType(source, R.id.activity_register_frist, "field 'activityRegisterFrist'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFristActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing. Target is cleared first, so the
    // check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;
    target.tvLogin = null;
    target.headerView = null;
    target.cbRegister = null;
    target.llWeChat = null;
    target.activityRegisterFrist = null;
    target.llRegister = null;
    target.tvServer = null;
    target.llQq = null;

    // Detaching the listeners breaks the anonymous listeners' hold on the activity they captured.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
