/*
 * Connects CompanyNextActivity to its five views: each annotated field is looked up by id in a
 * root view and assigned. The publish text is also wired to onViewClicked through a debouncing
 * listener, and unbind clears the fields and that listener. The one-argument constructor searches
 * the activity window's decor view, while the two-argument one accepts any root view.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CompanyNextActivity_ViewBinding implements Unbinder {
  private CompanyNextActivity target;

  /**
   * Holds the publish view so that unbind can detach its listener after the activity's field has
   * been set to null.
   */
  private View viewTvPublish;

  @UiThread
  public CompanyNextActivity_ViewBinding(CompanyNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNextActivity_ViewBinding(final CompanyNextActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // The publish view is looked up once and then cast, because it serves as both a field and a
    // click source. The message names both for the failure case.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    viewTvPublish = view;
    // The debouncing listener turns rapid repeated taps into a single call to onViewClicked, which
    // starts MakeCallBackActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every lookup here is required, so the order in which the views are bound does not change the
    // result.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNextActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvPublish = null;
    target.mEmptyLayout = null;

    // The listener is removed so that the view stops referencing the activity through the
    // anonymous listener.
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
