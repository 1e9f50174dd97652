/*
 * Binds NewLiveActivity's form: 18 views found by id in the decor view or a given root, and cast
 * into the activity's fields. Five of them, the repeat item, start time, duration row, details
 * item and banner item, also get one shared debounced listener that calls onViewClicked. The six
 * ChooseNormalItemView toggles and the text fields are bound without listeners, so any handling
 * for them has to be set up by the activity itself. unbind nulls every field, removes the five
 * listeners, and throws IllegalStateException if called again.
 */
package com.ralnoren.dkl.ui.conf.live.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

public class NewLiveActivity_ViewBinding implements Unbinder {
    private NewLiveActivity target;

    /**
     * Each listener-carrying view is also kept here, so unbind can reach it after the matching
     * activity field is nulled.
     */
    private View viewRlItemAgain;
    private View viewRlStartTime;
    private View viewLlTimeLong;
    private View viewNiLiveDetails;
    private View viewNiItemBanner;

    @UiThread
    public NewLiveActivity_ViewBinding(NewLiveActivity target) {
        // Searches the whole window, so every id below must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewLiveActivity_ViewBinding(final NewLiveActivity target, View source) {
        this.target = target;

        View view;
        // One instance serves all five clickable views. onViewClicked therefore has to branch on
        // the view's id, and a quick double tap reaches it only once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tvItemAgain = Utils.findRequiredViewAsType(source, R.id.tv_item_again, "field 'tvItemAgain'", TextView.class);
        // For a field that also has a click method, the view is found once, cast into the field,
        // and then given the listener. The quoted text names both in the error thrown when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.rl_item_again, "field 'rlItemAgain' and method 'onViewClicked'");
        target.rlItemAgain = Utils.castView(view, R.id.rl_item_again, "field 'rlItemAgain'", RelativeLayout.class);
        viewRlItemAgain = view;
        view.setOnClickListener(click);
        // Views without a click method go straight through findRequiredViewAsType, which finds and
        // casts in one step.
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
        target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        viewRlStartTime = view;
        view.setOnClickListener(click);
        target.tvConfTime = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tvConfTime'", TextView.class);
        // The cast is to RelativeLayout. castView throws if the layout puts any other view type
        // under this id.
        view = Utils.findRequiredView(source, R.id.ll_time_long, "field 'llTimeLong' and method 'onViewClicked'");
        target.llTimeLong = Utils.castView(view, R.id.ll_time_long, "field 'llTimeLong'", RelativeLayout.class);
        viewLlTimeLong = view;
        view.setOnClickListener(click);
        target.etMainPassword = Utils.findRequiredViewAsType(source, R.id.et_main_password, "field 'etMainPassword'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The six toggles are bound as fields only. Nothing here listens to them.
        target.cnivHostVideo = Utils.findRequiredViewAsType(source, R.id.cniv_host_video, "field 'cnivHostVideo'", ChooseNormalItemView.class);
        target.cnivMemberVideo = Utils.findRequiredViewAsType(source, R.id.cniv_member_video, "field 'cnivMemberVideo'", ChooseNormalItemView.class);
        target.cnivBeforeHost = Utils.findRequiredViewAsType(source, R.id.cniv_before_host, "field 'cnivBeforeHost'", ChooseNormalItemView.class);
        target.cnivUserOnly = Utils.findRequiredViewAsType(source, R.id.cniv_user_only, "field 'cnivUserOnly'", ChooseNormalItemView.class);
        target.cnivPublicLive = Utils.findRequiredViewAsType(source, R.id.cniv_public_live, "field 'cnivPublicLive'", ChooseNormalItemView.class);
        target.cnivLiveConf = Utils.findRequiredViewAsType(source, R.id.cniv_live_conf, "field 'cnivLiveConf'", ChooseNormalItemView.class);
        view = Utils.findRequiredView(source, R.id.ni_live_details, "field 'niLiveDetails' and method 'onViewClicked'");
        target.niLiveDetails = Utils.castView(view, R.id.ni_live_details, "field 'niLiveDetails'", NormalItemView.class);
        viewNiLiveDetails = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ni_item_banner, "field 'niItemBanner' and method 'onViewClicked'");
        target.niItemBanner = Utils.castView(view, R.id.ni_item_banner, "field 'niItemBanner'", NormalItemView.class);
        viewNiItemBanner = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and nulling the field first makes a second unbind fail
        // at the check instead of touching cleared state.
        NewLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvItemAgain = null;
        target.rlItemAgain = null;
        target.etInputContent = null;
        target.tvTime = null;
        target.rlStartTime = null;
        target.tvConfTime = null;
        target.llTimeLong = null;
        target.etMainPassword = null;
        target.etPassword = null;
        target.cnivHostVideo = null;
        target.cnivMemberVideo = null;
        target.cnivBeforeHost = null;
        target.cnivUserOnly = null;
        target.cnivPublicLive = null;
        target.cnivLiveConf = null;
        target.niLiveDetails = null;
        target.niItemBanner = null;

        // Listeners are removed after the fields are cleared. This works because the views are
        // still held here, not read back from the activity.
        viewRlItemAgain.setOnClickListener(null);
        viewRlItemAgain = null;
        viewRlStartTime.setOnClickListener(null);
        viewRlStartTime = null;
        viewLlTimeLong.setOnClickListener(null);
        viewLlTimeLong = null;
        viewNiLiveDetails.setOnClickListener(null);
        viewNiLiveDetails = null;
        viewNiItemBanner.setOnClickListener(null);
        viewNiItemBanner = null;
    }
}
