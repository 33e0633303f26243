/*
 * Replaces the default JavaScript alert in WebActivity with the activity's own dialog and logs
 * console messages. onJsAlert builds the dialog from the message and stores the JsResult on the
 * activity, so the dialog's confirm or cancel can answer it. It returns true so the platform shows
 * nothing itself.
 */
package com.torbetro.mall.web;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActivityChromeClient extends WebChromeClient {

    final WebActivity activity;

    WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
        Log.e("WebActivity", "onJsAlert: ");
        activity.showDialog(message);
        // Stored before the dialog appears, so the dismiss callbacks find the result to confirm or
        // cancel.
        activity.jsResult =result;
        activity.dialog.show();
        return true;

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyApplication", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

}
