/*
 * Shows a web page in a WebView. The page comes from the intent's "url" extra. A status view
 * starts in its loading state, and the WebViewClient later switches it to content when the page
 * finishes, or to error when the main page fails. A missing or blank url goes straight to the
 * error state without loading anything. The app bar's back button finishes the activity.
 */
package com.ixdaro.yixi.ui.mine.app;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.base.BaseActivity;

import kotlin.Unit;

import app.databinding.WebBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import com.hjq.toast.ToastUtils;

public final class WebActivity extends BaseActivity<WebBinding> {

    //region 公用参数
    public static final int DEFAULT_STATUS = 0;
    //endregion



    //region 页面实现和方法
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        getViewBinding().setUrl(getIntent().getStringExtra("title"));
    }

    @Override
    public void initObserver() {

        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }

            BackClickAction() {
                super(0);
            }
        }
        // The back click closes this activity. Nothing is popped from WebView history first.
        getViewBinding().appBar.setBackClickListener(new BackClickAction());

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {

        // Loading is shown before the client is attached, so the status view covers the gap until
        // onPageFinished or onReceivedError switches it.
        getViewBinding().statueView.showLoading();

        WebView webView = getViewBinding().webView;
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A transparent background lets the layout behind the WebView show through before the page
        // draws.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // The client is set before loadUrl so that its callbacks see this load. pageFailed lives
        // in this one client instance.
        webView.setWebViewClient(new WebViewClient() {
            // Set when the page itself fails, so the finished load keeps the error view.
            boolean pageFailed;

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (pageFailed) {
                    return;
                }
                getViewBinding().statueView.showContent();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Failures of other resources (an image, a script) leave the page shown.
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                pageFailed = true;
                // The toast and the error view appear only for main-frame failures. The blank-url
                // path below shows the error view with no toast.
                ToastUtils.show("预览失败");
                getViewBinding().statueView.showError();
            }
        });

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // This replaces the WebView's default user agent with a fixed browser identification
        // string for every request.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36");
        String url = getIntent().getStringExtra("url");

        // Both null and whitespace-only values, for example "  ", take the error branch.
        if (url != null && !StringsKt.isBlank(url)) {
            webView.loadUrl(url);
        } else {
            getViewBinding().statueView.showError();
        }
    }
    //endregion

}
