/*
 * Connects JoinConfActivity's view fields to the views in its layout and clears them again. The
 * two-argument constructor looks up each view by id, storing eight of them in the activity. It
 * routes clicks on the join button and the old-id image to the activity's onViewClicked. unbind
 * may run once; it empties the activity's fields and detaches both click listeners, after which
 * the views no longer call back into the activity.
 */
package com.ralnoren.dkl.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.EditView.AutoDeleteEditText;
import com.ralnoren.dkl.widget.Item.ChooseNormalItemView;
import com.ralnoren.dkl.widget.Item.NormalButton;

public class JoinConfActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this to reject a
     * second call.
     */
    private JoinConfActivity target;

    /**
     * Kept only so that unbind can remove the listener from the same view it was set on.
     */
    private View viewBtnJoinConf;
    private View viewIvOldId;

    @UiThread
    public JoinConfActivity_ViewBinding(JoinConfActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinConfActivity_ViewBinding(final JoinConfActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the id is absent or the view has
        // another type, so a layout change fails here rather than later as a null.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_join_conf, "field 'btnJoinConf' and method 'onViewClicked'");
        target.btnJoinConf = Utils.castView(view, R.id.btn_join_conf, "field 'btnJoinConf'", NormalButton.class);
        viewBtnJoinConf = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.openCamera = Utils.findRequiredViewAsType(source, R.id.open_camera, "field 'openCamera'", ChooseNormalItemView.class);
        target.openVoice = Utils.findRequiredViewAsType(source, R.id.open_voice, "field 'openVoice'", ChooseNormalItemView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AutoDeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_old_id, "field 'ivOldId' and method 'onViewClicked'");
        target.ivOldId = Utils.castView(view, R.id.iv_old_id, "field 'ivOldId'", ImageView.class);
        viewIvOldId = view;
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
        JoinConfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.etInputContent = null;
        target.etInputPassword = null;
        target.btnJoinConf = null;
        target.openCamera = null;
        target.openVoice = null;
        target.editName = null;
        target.ivOldId = null;

        viewBtnJoinConf.setOnClickListener(null);
        viewBtnJoinConf = null;
        viewIvOldId.setOnClickListener(null);
        viewIvOldId = null;
    }
}
