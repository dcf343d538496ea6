/*
 * Shows either a web address or an HTML string in a WebView, chosen by the "type" extra. initViews
 * loads the content, attaches a client that keeps every link click inside the handler, and then
 * applies the WebView settings. Network images stay blocked until a page finishes loading. The
 * back button closes the screen, and onDestroy releases the WebView.
 */
package com.teldavio.watch.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.views.VIvoWebview;

public class WebActivity extends BaseActivity {

    /**
     * Holds the "url" extra, which is either an address or raw HTML depending on "type".
     */
    private String url = "";

    @BindView(R.id.web_webactivity)
    VIvoWebview web_webactivity;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills web_webactivity and ivBack and attaches the back-button click.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setTranslucentImage();


        url = getIntent().getStringExtra("url");
        // Type 0, including a missing extra, loads the value as an address; any other type renders
        // it as HTML with no base URL.
        if (getIntent().getIntExtra("type", 0) == 0) {
            web_webactivity.loadUrl(url);
        } else {
            web_webactivity.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

        web_webactivity.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                Log.e("rideUrlLoading", url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Network images are blocked while the page loads and shown once it has loaded.
                view.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        web_webactivity.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(final WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!title.contains("404") && !title.contains("500") && !title.contains("Error") && !title.contains("找不到网页") && !title.contains("网页无法打开") && !title.contains("系统发生错误")) {
                    if (title.contains("出错了")) {
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });

        initWebSettings();
    }

    @OnClick({
            R.id.iv_back
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Several settings are set more than once; the last call made for each is the one in force.
     */
    private void initWebSettings() {

        WebSettings webSettings = web_webactivity.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 https 与 http 混用需要设置
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setLoadWithOverviewMode(true);// 将网页内容进行缩放,适应WebView

        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕

        // Pages loaded from file: URLs may not read other file content, and the later
        // universal-access setting keeps them from reading any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setTextZoom(100);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        webSettings.setJavaScriptEnabled(true); // 支持js

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新窗口

        //启用Dom Storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(8388608L);  /* 设置应用程序缓存的内容上限：8 MB。 */

        webSettings.setAllowFileAccess(true); /* 启用或禁用WebView访问文件数据。 */
        webSettings.setAppCacheEnabled(true);  /* 启用或禁用应用程序缓存的api,默认值为false。 */
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());  /* 设置应用程序缓存API使用的缓存路径。 */
        webSettings.setDatabaseEnabled(true);  /* 启用或禁用数据库存储API。 默认值为false。 */
        webSettings.setAllowFileAccess(true);  /* 启用或禁用WebView内的文件访问。 */
        webSettings.setTextZoom(100);  /* 设置WebView文本缩放的百分比。 默认值为100。 */
        webSettings.setLoadsImagesAutomatically(true);  /* 设置Load image */
        webSettings.setDomStorageEnabled(true);  /* 启用或禁用DOM存储API。 默认值为false */
        webSettings.setAllowUniversalAccessFromFileURLs(false);  /* 不允许通过file url加载的页面从任何来源访问内容。 */
        webSettings.setJavaScriptEnabled(true);  /* 启用或禁用WebView中的JavaScript支持 */
        // This block is undone in onPageFinished, so images appear only after a page has loaded.
        webSettings.setBlockNetworkImage(true); /* 禁止从网络加载图像。 */
        webSettings.setAllowFileAccessFromFileURLs(false);/* 启用或禁用WebView内的文件从file url 访问内容。 */
        webSettings.setTextZoom(100);  /* 设置WebView文本缩放的百分比。 默认值为100。 */
        webSettings.setLoadsImagesAutomatically(true);  /* 设置Load image */
        webSettings.setSaveFormData(false);/* 启用或禁用保存表单数据。 */
        webSettings.setDomStorageEnabled(true);  /* 启用或禁用DOM存储API。 默认值为false */
        webSettings.setAppCacheMaxSize(8388608L);  /* 设置应用程序缓存的内容上限：8 MB。 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  /* 将JavaScript设置为允许或禁止通过JavaScript window.open（）脚本打开新窗口。 默认值为false。 */
        webSettings.setSupportZoom(true);  /* 设置WebView是否支持缩放。 默认值为true。 */
        webSettings.setUseWideViewPort(true);  /* 设置是一个普通的概述，即使html的宽度比web视图宽（在这种情况下，web视图会自动为宽html创建概述）。 如果html的宽度比web视图窄，则web视图将填充所有宽度 */
        webSettings.setLoadWithOverviewMode(true);  /* 以概览模式加载WebView的内容。 */
        webSettings.setAppCacheEnabled(true); /* 启用或禁用应用程序缓存的api,默认值为false。 */
        webSettings.setDomStorageEnabled(true); /* 启用或禁用DOM存储API。 默认值为false */
        // The default user agent is replaced by this fixed string, so pages cannot detect the real
        // browser from it.
        webSettings.setUserAgentString("User-Agent:Android"); /* 设置用户代理，它将覆盖默认的用户代理设置。 */
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep destroy from running twice on the same WebView.
        if (web_webactivity != null) {
            web_webactivity.destroy();
            web_webactivity = null;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    protected void updateViews() {

    }
}
