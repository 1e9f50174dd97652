/*
 * Displays one piece of text under a header whose only action is a back button. The text comes
 * from the launching intent's extras under KEY_SHOW_CONTENT, and the release_empty string resource
 * is used when the key is absent. The views are bound afterwards and then filled by initHeadView.
 */
package com.ralnoren.dkl.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class ReleaseActivity extends BaseActivity {

    /**
     * 显示的内容
     */
    public static String KEY_SHOW_CONTENT = "KEY_SHOW_CONTENT";
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_show_content)
    TextView mTVShowContent;

    private String showContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The empty bundle lets the lookup below return the default string when the intent
            // carries no extras at all.
            if (extras == null) {
                extras = Bundle.EMPTY;
            }
            showContent = extras.getString(KEY_SHOW_CONTENT, getResources().getString(R.string.release_empty));
        }
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView() {
        // Concatenating with an empty string shows the text "null" instead of throwing if
        // showContent was never set, which happens when there is no intent.
        mTVShowContent.setText("" + showContent);
        mHeaderView.setHeader("").setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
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
