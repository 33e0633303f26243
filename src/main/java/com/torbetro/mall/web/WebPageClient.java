/*
 * WebViewClient that drives WebActivity's toolbar and the web view's navigation. When a page
 * starts, network images are blocked and the activity's popup is shown. When it finishes, images
 * are allowed again, the popup's dismissal is scheduled, the URL is stored in activity.url and the
 * toolbar controls are set from that URL. shouldOverrideUrlLoading sends some URLs to native
 * screens (login, dialer, payment, publishing) and loads the others itself with an app marker
 * added. activity.url, written here, is later read both by this class and by WebAddressRequest.
 */
package com.torbetro.mall.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.module.bbs.view.PublishActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.pay.alipay.PayDemoActivity;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;
import com.torbetro.mall.web.collect.CollectApi;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Network images stay blocked until onPageFinished lifts the block, so they load only
        // after the page itself has finished.
        view.getSettings().setBlockNetworkImage(true);
        Log.e("WebActivity", "onPageStarted: " + url);
        Log.e("WebActivity", "onPageStarted: " + activity.web.getTitle());
        activity.showPopupWindow();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissPopupDelayed();
        view.getSettings().setBlockNetworkImage(false);
        Log.e("WebActivity", "onPageFinished: " + url);
        // Storing the URL here means later parsing, below, in shouldOverrideUrlLoading and in
        // WebAddressRequest, reads the last fully loaded page rather than the one being requested.
        activity.url = url;
        String title = view.getTitle();
        // A null or empty title leaves the previous toolbar text in place.
        if (!StringUtils.isEmpty(title)) {
            activity.toolbarText.setText(title);
        }

        // Patterns are tried top to bottom and only the first match sets up the toolbar; the final
        // else keeps the toolbar but hides the icon, the home button and the text button.
        if (url.contains("http://mbbs.shop.example/show_detail.html") || url.contains("http://mbbs.mallshop.example/show_detail.html")) {
            activity.loginToolbar.setVisibility(View.VISIBLE);
            activity.webIcon.setVisibility(View.VISIBLE);
            activity.webHome.setVisibility(View.VISIBLE);
            activity.webIcon.setText("");
            activity.webIcon.setBackgroundResource(R.drawable.select_collect);
            // The post id runs from just after "postId=" to "&from=app" or the end, e.g.
            // "...?postId=17&from=app" gives "17"; if "postId=" is absent, indexOf gives -1 and
            // the cut starts at index 6.
            int end = activity.url.indexOf("&from=app");
            if (end == -1) {
                end = activity.url.length();
            }
            String id = activity.url.substring(activity.url.indexOf("postId=") + 7, end);
            Log.e("WebActivity", "switch: " + id);
            // The collected state is queried asynchronously and written into webIcon, which
            // bindCollectState takes as a CheckBox, when the reply arrives.
            CollectApi.bindCollectState(activity.webIcon, id);
        } else if (url.contains("http://mbbs.shop.example/round_page.html") || url.contains("http://mbbs.mallshop.example/round_page.html")) {
            activity.loginToolbar.setVisibility(View.VISIBLE);
            activity.webIcon.setVisibility(View.VISIBLE);
            activity.webHome.setVisibility(View.GONE);
            activity.webIcon.setBackgroundResource(R.mipmap.my_topic);
        } else if(url.contains("http://m.shop.example/goodAddress.html?from=app")) {
            activity.loginToolbar.setVisibility(View.VISIBLE);
            activity.webIcon.setVisibility(View.GONE);
            activity.webHome.setVisibility(View.GONE);
            activity.btnText.setVisibility(View.VISIBLE);
            activity.btnText.setText("新增");
        } else if(url.contains("http://m.shop.example/goodAddressModify.html")) {
            activity.loginToolbar.setVisibility(View.VISIBLE);
            activity.btnText.setVisibility(View.VISIBLE);
            activity.btnText.setText("删除");
            activity.webIcon.setVisibility(View.GONE);
            activity.webHome.setVisibility(View.GONE);
        } else {
            activity.loginToolbar.setVisibility(View.VISIBLE);
            activity.webIcon.setVisibility(View.GONE);
            activity.btnText.setVisibility(View.GONE);
            activity.webHome.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;
        Log.e("WebActivity", "shouldOverrideUrlLoading: " + url);
        // Login URLs open the native LoginActivity; the web view itself does not load them.
        if (url.contains("http://m.shop.example/login.html?")) {
            intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (url.contains("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // Other URLs get the app marker: "a.html" becomes "a.html?from=app", "a.html?x=1"
            // becomes "a.html?x=1&from=app", and a URL already containing "from" anywhere is left
            // as it is.
            if (!url.contains("?")) {
                url += "?from=app";
            } else {
                if (!url.contains("from")) {
                    url = url + "&from=app";
                }
            }

            if (url.contains("http://m.shop.example/pay.html?orderId")) {
                // The order id lies between the first "=" and the next "&", e.g. "...?orderId=9"
                // becomes "...?orderId=9&from=app" above and yields "9"; once the payment screen
                // starts, the web view steps back, or the activity's back handling runs when there
                // is no history.
                int begin = url.indexOf("=") + 1;
                int end = url.indexOf("&", begin);
                String id = url.substring(begin, end);
                intent = new Intent(activity, PayDemoActivity.class);
                intent.putExtra("orderId", id);
                activity.startActivity(intent);
                boolean canGoBack = activity.web.canGoBack();
                Log.e("WebActivity", "canGoBack: " + canGoBack);
                if (canGoBack) {
                    activity.web.goBack();
                } else {
                    activity.onBackPressed();
                }
            } else if (url.contains("http://mbbs.shop.example/create_topic.html?orderDetailId")) {
                // Publishing needs a token; without one only the login screen is opened.
                if (StringUtils.isEmpty(MyApp.token)) {
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    // plateId comes from the last finished page, from after "plateId=" to
                    // "&from=app" or the end, while detailId comes from the requested URL between
                    // its first "=" and first "&"; e.g. "...?plateId=3&from=app" and
                    // "...?orderDetailId=8&from=app" give "3" and "8".
                    int end = activity.url.indexOf("&from=app");
                    if (end == -1) {
                        end = activity.url.length();
                    }
                    String plateId = activity.url.substring(activity.url.indexOf("plateId=") + 8, end);
                    end = url.indexOf("&");
                    String detailId = url.substring(url.indexOf("=") + 1, end);
                    intent = new Intent(activity, PublishActivity.class);
                    intent.putExtra("PLATE_ID", plateId);
                    intent.putExtra("DETAIL_ID", detailId);
                    activity.startActivity(intent);
                    activity.web.goBack();
                }
            } else if (!url.contains("http://m.shop.example/shopping_car.html")) {
                Log.e("WebActivity", "shouldOverrideUrlLoading: " + url);
                MessageUtils.syncCookies(activity, url);
                view.loadUrl(url);
            }
        }

        // Returning true for every URL means the web view never follows a link by itself; only the
        // loadUrl call above navigates.
        return true;
    }
}
