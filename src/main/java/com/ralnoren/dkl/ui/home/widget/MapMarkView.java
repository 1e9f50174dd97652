/*
 * Popup window that inflates the pop_map_view layout into a fixed-size, transparent, focusable
 * window. Touching outside the window can dismiss it. The constructor runs init, and init runs
 * initView only after the content view is set, so the four child views are looked up in the
 * inflated tree.
 */
package com.ralnoren.dkl.ui.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnoren.dkl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MapMarkView extends PopupWindow {

    private View mRootView;
    private Context mContext;

    private TextView mTv_name;
    private TextView mTv_conf_id;
    private TextView mStartConf;
    private CircleImageView mIv_head;

    public MapMarkView(Context context) {
        super(context);

        mContext = context;
        init();
    }

    private void init() {

        // Inflated with a null parent, so layout parameters declared on the root element are not
        // applied. The window size comes only from the setWidth and setHeight calls below.
        mRootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_map_view, null);
        
        // Sizes are raw pixel values rather than dp, so the popup's physical size changes with
        // screen density.
        setWidth(600);
        setHeight(400);

        // Color value 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(mRootView);

        initView();
    }

    private void initView() {
        mTv_name = mRootView.findViewById(R.id.tv_name);
        mTv_conf_id = mRootView.findViewById(R.id.tv_conf_id);
        mIv_head = mRootView.findViewById(R.id.iv_head);
        mStartConf = mRootView.findViewById(R.id.tv_start_conf);
    }
}
