/*
 * Attaches the edit-conference screen's fifteen views to fields of its activity and wires a click
 * on the name row to onViewClicked. Lookups happen in the constructor, in the given root view.
 * unbind nulls the same fields, detaches the click listener and clears the target, so it must
 * follow construction and may run only once.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class EditPrivateConfInfoActivity_ViewBinding implements Unbinder {
  private EditPrivateConfInfoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after nulling
   * that field.
   */
  private View llConfNameUserInfoView;

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(EditPrivateConfInfoActivity target) {
    // The one-argument form searches the whole window decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPrivateConfInfoActivity_ViewBinding(final EditPrivateConfInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConfId = Utils.findRequiredViewAsType(source, R.id.tv_conf_id, "field 'tvConfId'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tvConfName = Utils.findRequiredViewAsType(source, R.id.tv_conf_name, "field 'tvConfName'", TextView.class);
    // The row is first fetched untyped, so the same view can take the click listener and then be
    // cast for the field. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo' and method 'onViewClicked'");
    target.llConfNameUserInfo = Utils.castView(view, R.id.ll_conf_name_user_info, "field 'llConfNameUserInfo'", LinearLayout.class);
    llConfNameUserInfoView = view;
    // ButterKnife's debouncing listener ignores a click while an earlier one from it is still
    // pending. Otherwise it forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
    target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_conf, "field 'cnivPublicConf'", ChooseNormalItemView.class);
    target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
    target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
    target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
    target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
    target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
    target.tvLiveId = Utils.findRequiredViewAsType(source, R.id.tv_live_id, "field 'tvLiveId'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLivePsd = Utils.findRequiredViewAsType(source, R.id.tv_live_psd, "field 'tvLivePsd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPrivateConfInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfId = null;
    target.headerView = null;
    target.tvConfName = null;
    target.llConfNameUserInfo = null;
    target.etPassword = null;
    target.cnivBeforeHost = null;
    target.cnivPublicConf = null;
    target.cnivLiveConf = null;
    target.cnivHostVideo = null;
    target.cnivMemberVideo = null;
    target.cnivUserOnly = null;
    target.etMainPassword = null;
    target.tvLiveId = null;
    target.tvLiveName = null;
    target.tvLivePsd = null;

    // The anonymous listener holds the activity, so it is removed here to release that reference.
    llConfNameUserInfoView.setOnClickListener(null);
    llConfNameUserInfoView = null;
  }
}
