package com.ralnoren.dkl.ui.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * Binds by id within the fragment's inflated view; unlike the activity binding there is no
 * decor-view constructor.
 */
public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HeaderView.class);
    target.mConversationListView = Utils.findRequiredViewAsType(source, R.id.conversation_list_view, "field 'mConversationListView'", RecyclerView.class);
    target.mShowNoData = Utils.findRequiredViewAsType(source, R.id.show_no_data, "field 'mShowNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // A second unbind throws; onDestroyView calls it once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mConversationListView = null;
    target.mShowNoData = null;
  }
}
