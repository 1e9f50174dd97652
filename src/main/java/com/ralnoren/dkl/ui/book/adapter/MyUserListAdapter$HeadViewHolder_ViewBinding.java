/*
 * Finds the ten views of the MyUserListAdapter header row (the search bar, the other eight
 * tappable entries and the company name text) and stores them in the HeadViewHolder's fields;
 * unbind nulls the same fields after checking it has not already run.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;

public class MyUserListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MyUserListAdapter.HeadViewHolder target;

  @UiThread
  public MyUserListAdapter$HeadViewHolder_ViewBinding(MyUserListAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Every id here must exist in the inflated header layout; findRequiredViewAsType throws,
    // naming the quoted field, if one is missing or has another type.
    target.llMobileContact = Utils.findRequiredViewAsType(source, R.id.ll_mobile_contact, "field 'llMobileContact'", LinearLayout.class);
    target.llGoodFriend = Utils.findRequiredViewAsType(source, R.id.ll_good_friend, "field 'llGoodFriend'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llEnterprisSquare = Utils.findRequiredViewAsType(source, R.id.ll_enterpris_square, "field 'llEnterprisSquare'", LinearLayout.class);
    target.rlNewFriends = Utils.findRequiredViewAsType(source, R.id.rl_new_friends, "field 'rlNewFriends'", RelativeLayout.class);
    target.rlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'rlAddFriend'", RelativeLayout.class);
    target.rlOrganizationalStructure = Utils.findRequiredViewAsType(source, R.id.rl_organizational_structure, "field 'rlOrganizationalStructure'", RelativeLayout.class);
    // The field rlCustomerManager is bound to the id rl_customer_management; the names differ, so
    // search by id when changing the layout.
    target.rlCustomerManager = Utils.findRequiredViewAsType(source, R.id.rl_customer_management, "field 'rlCustomerManager'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserListAdapter.HeadViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise work on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the cleared state visible before the fields are reset.
    this.target = null;

    target.llMobileContact = null;
    target.llGoodFriend = null;
    target.llGroup = null;
    target.llEnterprisSquare = null;
    target.rlNewFriends = null;
    target.rlAddFriend = null;
    target.rlOrganizationalStructure = null;
    target.rlCustomerManager = null;
    target.llSearch = null;
    target.tvCompanyName = null;
  }
}
