/*
 * Creates the WebView only when the url extra is present, then routes every link through
 * PayWebViewClient.
 */
package com.torbetro.mall.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

/**
 * Shows the web page of extra "url"; a link that is an Alipay payment goes to the Alipay SDK,
 * which gives the page to show afterwards.
 */
public class H5PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // A null or empty url shows the dialog and returns before any content view is set, so the
        // dialog is all the user sees.
        if (TextUtils.isEmpty(url)) {
            new AlertDialog.Builder(this).setMessage("没有支付页面")
                    .setPositiveButton("确定", new H5PayFinishListener(this)).show();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl(url);
    }

    class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PayTask task = new PayTask(H5PayDemoActivity.this);
            // A link with no order info is an ordinary page and is loaded in the same view.
            if (TextUtils.isEmpty(task.fetchOrderInfoFromH5PayUrl(url))) {
                view.loadUrl(url);
            } else {
                new Thread(new H5PayUrlLoader(this, task, url, view)).start();
            }
            // Returning true on both branches means the WebView never loads a link by itself.
            return true;
        }
    }
}
