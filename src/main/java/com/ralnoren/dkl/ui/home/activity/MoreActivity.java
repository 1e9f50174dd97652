/*
 * Shows a screen whose header title comes from the launching intent's "title" extra, with a back
 * button that asks AppManager to finish the activity.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        int type = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        // If the intent has no "title" extra, getStringExtra returns null, and that null is what
        // reaches setHeader.
        initHeadView(title);
    }

    private void initHeadView(String title) {
        mHeaderView.setHeader(title)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }
}
