package com.torbetro.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.web.WebActivity;

/**
 * Opens the app's web pages (posts, plates, users, products, orders) in WebActivity, and keeps
 * the web pages' cookies in step with the login.
 */
public class MessageUtils {

    private static final String PRODUCT_PAGE = "http://m.shop.example/goods_detail.html?from=app&productId=";

    public static void openWebPage(String url, Context context) {
        Intent intent = new Intent(context, WebActivity.class).putExtra("URL", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openProductDetail(Context context, int productId) {
        openWebPage(PRODUCT_PAGE + productId, context);
    }

    /** Hands the login (token and userId, empty when logged out) to the web pages of url's host. */
    public static void syncCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + MyApp.token);
        cookieManager.setCookie(url, "userId=" + MyApp.userId);
        cookieManager.flush();
    }

    /**
     * Called before the new token is stored; open web pages pick it up through syncCookies when
     * the login event (2000) reaches them.
     */
    public static void onLoginSuccess(Activity activity) {
    }

    public static void onLogout(Activity activity) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
