/*
 * Logs JavaScript alerts and console output from the address WebView, then lets the default
 * WebChromeClient behaviour run, and copies each received page title into the activity's toolbar
 * text.
 */
package com.torbetro.mall.web;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AddressChromeClient extends WebChromeClient {
    final AddressWebActivity activity;

    AddressChromeClient(AddressWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.e("AddressWebActivity", "onJsAlert: "+message);
        // Returning the superclass result keeps the platform's default alert handling, unlike
        // WebActivityChromeClient, which shows the activity's own dialog.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyApplication", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.e("AddressWebActivity", "onReceivedTitle: "+title);
        //根据页面标题设置工具栏标题
        if (!title.contains("Error"))
            activity.toolbarText.setText(title);
        // A title containing "Error" is skipped, so a failed load keeps the previous toolbar
        // title.
        super.onReceivedTitle(view, title);
    }
}
