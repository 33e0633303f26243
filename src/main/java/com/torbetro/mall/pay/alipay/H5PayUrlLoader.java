/*
 * Hands a page URL to the Alipay SDK's h5Pay and, when that yields a return URL, loads it in the
 * WebView.
 */
package com.torbetro.mall.pay.alipay;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

class H5PayUrlLoader implements Runnable {
    final H5PayDemoActivity.PayWebViewClient webViewClient;
    final PayTask payTask;
    final String url;
    final WebView webView;

    H5PayUrlLoader(H5PayDemoActivity.PayWebViewClient webViewClient, PayTask payTask, String url, WebView webView) {
        this.webViewClient = webViewClient;
        this.payTask = payTask;
        this.url = url;
        this.webView = webView;
    }

    @Override
    public void run() {
        final H5PayResultModel result = payTask.h5Pay(url, true);
        // A null or empty return URL skips the reload and leaves the WebView as it is.
        if (!TextUtils.isEmpty(result.getReturnUrl()))
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(result.getReturnUrl());
                }
            });
    }
}
