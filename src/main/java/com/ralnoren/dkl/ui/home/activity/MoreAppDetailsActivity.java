/*
 * Shows one app item's details: the header title and a URL arrive as intent extras, and the URL is
 * loaded into a WebView set up to fit the page to the screen width. A tap on the release button
 * opens MakeCallBackActivity, and the back button asks AppManager to finish the activity.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreAppDetailsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.web_show)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_details);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String detailImg = getIntent().getStringExtra("detail_img");
        initView(title, detailImg);
    }

    private void initView(String title, String detailImg) {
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
        webView.getSettings().setSupportZoom(false);
        // Built-in zoom is switched on while the next call hides its on-screen controls.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A wide viewport together with overview mode makes the WebView follow the page's width
        // and start zoomed out, so the whole image width fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl(detailImg);
    }

    @OnClick(R.id.tv_view_release)
    public void onViewClick(View view) {
        // Opens the callback form without any extras.
        startActivity(new Intent(mContext, MakeCallBackActivity.class));
    }
}
