/*
 * Connects FindFragment to its layout: it finds the header, pager and tab bar by id, and routes
 * clicks on the search row through a debouncing listener to onViewClicked. unbind reverses this
 * and clears the fragment's view fields and the listener.
 */
package com.ralnoren.dkl.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.SrcollView.NoSrcollViewPage;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Keeps the search row so that unbind can detach its click listener.
   */
  private View view2131297001;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'mViewPager'", NoSrcollViewPage.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_find, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view2131297001 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap opens the search screen only once.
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
    FindFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
