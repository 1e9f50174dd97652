/*
 * Binds the edit-conference form's thirteen view fields and routes clicks on five rows to
 * onViewClicked. The constructor looks up each view by id in the source view, which is the
 * activity's decor view by default. unbind clears the fields, detaches the click listeners and may
 * run only once.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;

public class EditNormalConfActivity_ViewBinding implements Unbinder {
    private EditNormalConfActivity target;

    /**
     * Views that received the click listener, kept so that unbind can remove it from exactly those
     * views.
     */
    private View[] clickViews;

    @UiThread
    public EditNormalConfActivity_ViewBinding(EditNormalConfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNormalConfActivity_ViewBinding(final EditNormalConfActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of the wrong type, throws an error
        // naming the field.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvItemAgain = Utils.findRequiredViewAsType(source, R.id.tv_item_again, "field 'tvItemAgain'", TextView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
        target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
        target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
        target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
        target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
        // The field cnivPublicConf is bound to the view with id cniv_public_live; the name and the
        // id differ, so a layout change must follow the id.
        target.cnivPublicConf = Utils.findRequiredViewAsType(source, R.id.cniv_public_live, "field 'cnivPublicConf'", ChooseNormalItemView.class);
        target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
        // One debouncing listener serves every row, so a quick second tap is dropped before it
        // reaches onViewClicked.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // These ids must stay the same as the @OnClick list and the switch cases in onViewClicked;
        // a row missing from the layout throws here.
        int[] ids = {R.id.ll_time_long, R.id.rl_start_time, R.id.rl_item_again, R.id.ni_item_banner, R.id.ni_live_details};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        EditNormalConfActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvItemAgain = null;
        target.etInputContent = null;
        target.tvTime = null;
        target.tvConfTime = null;
        target.etMainPassword = null;
        target.etPassword = null;
        target.cnivHostVideo = null;
        target.cnivMemberVideo = null;
        target.cnivBeforeHost = null;
        target.cnivUserOnly = null;
        target.cnivPublicConf = null;
        target.cnivLiveConf = null;

        // Detaching the listeners drops the reference to the activity that each one holds through
        // the anonymous listener.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
