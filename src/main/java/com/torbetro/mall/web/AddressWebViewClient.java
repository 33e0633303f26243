/*
 * Hides network images while an address page loads and takes over every link navigation in the
 * address WebView. When a token is present and the link is not the login redirect, it appends
 * from=app if no "from" appears, copies any addressId into the activity and switches the toolbar
 * button to delete, syncs cookies and loads the rewritten url. Otherwise it opens LoginActivity.
 */
package com.torbetro.mall.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.MessageUtils;

class AddressWebViewClient extends WebViewClient {

    final AddressWebActivity activity;

    AddressWebViewClient(AddressWebActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            // Images are blocked from page start until onPageFinished unblocks them.
            view.getSettings().setBlockNetworkImage(true);           //不加载图片

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            view.getSettings().setBlockNetworkImage(false);        //加载图片
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("AddressWebActivity", "shouldOverrideUrlLoading: "+url);
            if (MyApp.token!=null && !url.contains("http://m.shop.example/login.html?returnUrl")){

                //添加拼接地址地址
                if (!url.contains("from"))
                url += (url.contains("?") ? "&" : "?") + "from=app";

                if (url.contains("addressId=")) {
                    activity.toolbarBtn.setText("删除");
                    // 10 is the length of "addressId=". For "edit.html?addressId=42&from=app",
                    // begin points at "42" and end at the next "&", giving "42"; with no following
                    // "&" the id runs to the end of the url.
                    int begin = url.indexOf("addressId=") + 10;
                    int end = url.indexOf("&", begin);
                    activity.addressId = url.substring(begin, end == -1 ? url.length() : end);
                }
                //添加cookies

                MessageUtils.syncCookies(activity, url);
                view.loadUrl(url);
            }else{
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            // Returning true means the WebView never loads the original link itself, only the
            // rewritten one or nothing.
            return true;
        }

}
