/*
 * Connects CompanySquareActivity's annotated fields to views found by id under a root view. It
 * sends jump_home and jump_find clicks to the activity's onViewClicked through a debouncing
 * listener. The two clickable views are kept so unbind can later detach their listeners after it
 * nulls every bound field.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CompanySquareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CompanySquareActivity target;

  private View jumpHomeView;
  private View jumpFindView;

  @UiThread
  public CompanySquareActivity_ViewBinding(CompanySquareActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySquareActivity_ViewBinding(final CompanySquareActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing under source or the view has the
    // wrong type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    // The view is found and cast in separate steps, because the same view needs both the field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.jump_home, "field 'mJumpHome' and method 'onViewClicked'");
    target.mJumpHome = Utils.castView(view, R.id.jump_home, "field 'mJumpHome'", TextView.class);
    jumpHomeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one fast
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'mRbLeft'", RadioButton.class);
    target.mRbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'mRbRight'", RadioButton.class);
    target.mRgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'mRgCheck'", RadioGroup.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_find, "field 'mJumpFind' and method 'onViewClicked'");
    target.mJumpFind = Utils.castView(view, R.id.jump_find, "field 'mJumpFind'", LinearLayout.class);
    jumpFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.rvDp = Utils.findRequiredViewAsType(source, R.id.rv_dp, "field 'rvDp'", RecyclerView.class);
    target.rvSp = Utils.findRequiredViewAsType(source, R.id.rv_sp, "field 'rvSp'", RecyclerView.class);
    target.tvMoreOne = Utils.findRequiredViewAsType(source, R.id.tv_more_one, "field 'tvMoreOne'", TextView.class);
    target.tvMoreTwo = Utils.findRequiredViewAsType(source, R.id.tv_more_two, "field 'tvMoreTwo'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySquareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mHeaderView = null;
    target.mJumpHome = null;
    target.mRbLeft = null;
    target.mRbRight = null;
    target.mRgCheck = null;
    target.mTvFind = null;
    target.mJumpFind = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rvDp = null;
    target.rvSp = null;
    target.tvMoreOne = null;
    target.tvMoreTwo = null;
    target.rlOne = null;
    target.rlTwo = null;

    // Removing the listeners drops the anonymous classes' references to the activity, letting it
    // be freed.
    jumpHomeView.setOnClickListener(null);
    jumpHomeView = null;
    jumpFindView.setOnClickListener(null);
    jumpFindView = null;
  }
}
