/*
 * Shows the web page named by the launching intent's "url" extra in a WebView, titled from the
 * "header" extra, with a progress bar that hides once loading reaches 100. onCreate binds the
 * views, then sets up the header, the WebView and the progress bar in that order. initWebView may
 * rewrite mUrl and replace the header's click listener, depending on which page is opened. On the
 * boss list page a JavaScript bridge is exposed; its calls post to jsHandler, which parses a JSON
 * payload and enters a conference only while the current page has the expected https host. Both
 * share methods build a OnekeyShare dialog with an extra SMS entry that opens the local contact
 * list.
 */
package com.ralnoren.dkl.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.ui.contact.common.LocalContactListActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * function: 通用的WebView页面，带加载进度和分享
 */
public class CommonWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.seek_bar)
    ProgressBar seekBar;
    private String mHeader;
    private String mUrl;

    /**
     * Created on the main thread, so it handles messages on the main looper. This moves bridge
     * calls, which arrive on a WebView thread, onto the UI thread. arg1 == 1 marks a bridge
     * message, and msg.obj holds JSON such as {"cid":42,"psw":"abc"}.
     */
    private Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The host check reads the WebView's URL when the message is handled, so a message is
            // dropped if the page has navigated elsewhere. A null WebView after onDestroy is
            // skipped the same way.
            if (msg.arg1 == 1 && mWebView != null && isTrustedUrl(mWebView.getUrl())) {
                LogUtils.e(Thread.currentThread().getName());
                Gson gson = new Gson();
                // Gson maps the JSON by field name, so a missing "cid" leaves getCid() null.
                // Malformed JSON makes fromJson throw.
                ResultBean bean = gson.fromJson(msg.obj.toString(), ResultBean.class);
                KhbAgentManager.getInstance().enterConf(CommonWebActivity.this.mContext, SpUtils.getUserInfo(CommonWebActivity.this.mContext).getNickname(), bean.getCid(), bean.getPsw());
            }

        }
    };

    /**
     * Returns true only when the scheme is exactly https and the host equals the fixed host. A
     * null URL, a plain http URL to the same host, or any other host returns false.
     */
    private boolean isTrustedUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equals(uri.getScheme()) && "www.webapp.example".equals(uri.getHost());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_web);
        ButterKnife.bind(this);
        // Either extra may be absent. A null header shows an empty title, and a null URL makes the
        // WebView load the site root.
        mHeader = getIntent().getStringExtra("header");
        mUrl = getIntent().getStringExtra("url");

        // initHeadView must run before initWebView. initWebView may replace the header's back-only
        // listener with one that also shares, and the reverse order would overwrite the share
        // listener.
        initHeadView();
        initWebView();
        initSeekBar();
    }

    /**
     * The range 0..100 matches the progress values passed to onProgressChanged.
     */
    private void initSeekBar() {
        //设置最大值
        seekBar.setMax(100);
        if (seekBar.getVisibility() != View.VISIBLE) {
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    private void initHeadView() {
        headerView.setHeader(null == mHeader ? "" : mHeader)  //没有传标题时，标题显示为空
                .setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        LogUtils.e(Thread.currentThread().getName());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        LogUtils.e(mUrl);
        //判断是否是boss页面
        if (mUrl != null && mUrl.contains("list/boss")) {
            // Any URL containing the boss list path is replaced by a fixed address carrying
            // app=app and the saved token. That also makes the share check below match.
            mUrl = "https://www.webapp.example/app/list/boss.html?app=app"
                    + "&userToken=" + SpUtils.getToken(mContext);
            // Page script reaches the bridge as customerServiceBtn.getCall(json).
            mWebView.addJavascriptInterface(new AndroidJsObject(), "customerServiceBtn");
        }

        //分享用的
        if (mUrl != null && mUrl.contains("app=")) {
            // Any URL containing "app=", including the rewritten boss URL, gets a text share
            // button that calls showShare, which appends the token.
            headerView.setRightText(getString(R.string.share_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                @Override
                public void onLeftClick() {
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void onRightClick() {
                    CommonWebActivity.this.showShare();
                }
            });
        }

        //find页面的分享
        if (mUrl != null && mUrl.contains("find/index.html")) {
            // The find page gets image buttons and shares its URL without a token. If a URL
            // matches both checks, this listener is the one kept because it is set last.
            headerView.setLeftImage(true).setRightImage(true).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                @Override
                public void onLeftClick() {
                    AppManager.getAppManager().finishActivity();
                }

                @Override
                public void onRightClick() {
                    CommonWebActivity.this.showShareNoToken();
                }
            });
        }

        // A null URL falls back to the site root.
        mWebView.loadUrl(null == mUrl ? "https://www.webapp.example/" : mUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 显示加载进度
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 advances the bar, and 100 hides it. Nothing makes it visible
                // again, so later navigations in this activity show no bar.
                if (newProgress < 100) {
                    seekBar.setProgress(newProgress);
                } else {
                    seekBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Tear-down order: blank the page, drop the history, detach the view from its parent, then
        // destroy it. Nulling the field makes jsHandler's null check ignore any late bridge
        // messages.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void showShare() {
        // Resets the boss URL to its form without a token so the token is appended exactly once
        // below. For example, "...?app=app&userToken=T" becomes "...?app=app", and then
        // "&userToken=T" is added again. The reset persists in mUrl.
        if (mUrl.contains("list/boss")) {
            mUrl = "https://www.webapp.example/app/list/boss.html?app=app";
        }
        // 分享以及短信
        final String shareText = mHeader;
        // Appending with "&" assumes a query string already exists. That holds because this method
        // is only wired up for URLs containing "app=".
        final String shareUrl = mUrl + "&userToken=" + SpUtils.getToken(mContext);
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置标题和文本
        oks.setTitle(shareText);
        oks.setText(shareText);

        oks.setUrl(shareUrl);
        oks.setTitleUrl(shareUrl);
        // 设置分享图片路径
        String imagePath = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1), "icon_share.png");
        oks.setImagePath(imagePath);

        //自定义短信分享入口
        Bitmap logoImg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage);
        String label = getString(R.string.short_msg);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                intent.putExtra("flag", "sms");
                intent.putExtra("sms", shareText + shareUrl);
                startActivity(intent);
            }
        };
        oks.setCustomerLogo(logoImg, label, listener);

        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Works like showShare, but shares mUrl unchanged: no boss URL reset and no token appended.
     */
    private void showShareNoToken() {
        // 分享以及短信
        final String shareText = mHeader;
        final String shareUrl = mUrl;
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置标题和文本
        oks.setTitle(shareText);
        oks.setText(shareText);

        oks.setUrl(shareUrl);
        oks.setTitleUrl(shareUrl);
        // 设置分享图片路径
        String imagePath = PictrueUtils.saveBitmap(PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1), "icon_share.png");
        oks.setImagePath(imagePath);

        //自定义短信分享入口
        Bitmap logoImg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage);
        String label = getString(R.string.short_msg);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                intent.putExtra("flag", "sms");
                intent.putExtra("sms", shareText + shareUrl);
                startActivity(intent);
            }
        };
        oks.setCustomerLogo(logoImg, label, listener);

        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Gson target for the bridge payload. cid is a boxed Long, so an absent value stays null
     * rather than 0.
     */
    class ResultBean {
        private Long cid;
        private String psw;

        public Long getCid() {
            return cid;
        }

        public void setCid(Long cid) {
            this.cid = cid;
        }

        public String getPsw() {
            return psw;
        }

        public void setPsw(String psw) {
            this.psw = psw;
        }
    }

    /**
     * getCall runs on a WebView thread, not the main thread. It only posts the raw string with
     * arg1 = 1 to jsHandler, so parsing and conference entry happen on the main thread.
     */
    class AndroidJsObject {
        @JavascriptInterface
        public void getCall(String name) {
            LogUtils.e("--- Thread" + Thread.currentThread().getName());
            Message msg = new Message();
            msg.arg1 = 1;
            msg.obj = name;
            jsHandler.sendMessage(msg);
        }
    }

}
