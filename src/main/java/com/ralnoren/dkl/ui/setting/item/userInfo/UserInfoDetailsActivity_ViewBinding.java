/*
 * Binds UserInfoDetailsActivity's header, photo view and five profile rows by id from a root view,
 * and nulls them on unbind. The one-argument constructor uses the activity's window decor view, so
 * it needs the content view set beforehand.
 */
package com.ralnoren.dkl.ui.setting.item.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class UserInfoDetailsActivity_ViewBinding implements Unbinder {
  private UserInfoDetailsActivity target;

  @UiThread
  public UserInfoDetailsActivity_ViewBinding(UserInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDetailsActivity_ViewBinding(UserInfoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all seven ids.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.niNickname = Utils.findRequiredViewAsType(source, R.id.ni_nickname, "field 'niNickname'", NormalItemView.class);
    target.niMobile = Utils.findRequiredViewAsType(source, R.id.ni_mobile, "field 'niMobile'", NormalItemView.class);
    target.niEmail = Utils.findRequiredViewAsType(source, R.id.ni_email, "field 'niEmail'", NormalItemView.class);
    target.niCompany = Utils.findRequiredViewAsType(source, R.id.ni_company, "field 'niCompany'", NormalItemView.class);
    target.niSelfConf = Utils.findRequiredViewAsType(source, R.id.ni_self_conf, "field 'niSelfConf'", NormalItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object lives on.
    target.headerView = null;
    target.ivHeader = null;
    target.niNickname = null;
    target.niMobile = null;
    target.niEmail = null;
    target.niCompany = null;
    target.niSelfConf = null;
  }
}
