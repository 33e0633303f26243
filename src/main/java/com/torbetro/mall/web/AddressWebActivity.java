/*
 * Shows the address-management web pages in a WebView and drives a toolbar button from the launch
 * intent. initData configures the WebView, syncs cookies for the starting url and loads it. The
 * web view client then rewrites links, and a link carrying addressId turns the button into a
 * delete action and stores the id in addressId. A button click either posts a delete request
 * through the shared Volley queue or loads btnUrl, and going back restores the original label kept
 * in btnName.
 */
package com.torbetro.mall.web;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.MessageUtils;

//用于地址管理的web
public class AddressWebActivity extends AbstractActivity{

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.web_icon)
    CheckBox toolbarBtn;

    /**
     * The starting url from the intent; DeleteAddressSuccessListener reloads it after an address
     * is removed.
     */
    String url;

    private String btnUrl;      //界面1按钮的链接
    String addressId;           //需要删除的地址的id;
    String btnName;             //按钮原来的名字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        initWebView();
    }

    private void initWebView() {
        //禁用cookie
        CookieManager.getInstance().setAcceptCookie(false);
        //接受文件
        web.getSettings().setAllowFileAccess(true);
        //开启js
        web.getSettings().setJavaScriptEnabled(true);
        //设置user agent名称
        web.getSettings().setUserAgentString("Android");
        //设置用户访问允许
        web.getSettings().setAllowFileAccess(true);
        //设置网页可以缓存
        web.getSettings().setAppCacheEnabled(true);
        //设置页面加载的文本编码格式
        web.getSettings().setDefaultTextEncodingName("utf-8");
        //设置使用缓存策略，LOAD_DEFAULT：默认缓存策略
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否启用DOM存储
        web.getSettings().setDomStorageEnabled(true);
        //是否启用数据库
        web.getSettings().setDatabaseEnabled(true);
        //设置初始url
        final Intent intent = getIntent();
        // url is used straight away, while btnUrl and btnName are optional. Without btnUrl,
        // btnName stays null and clicking the toolbar button does nothing.
        url = intent.getStringExtra("url");
        btnUrl = intent.getStringExtra("btnUrl");
        if (btnUrl != null){        //ui1地址管理界面
            btnName = intent.getStringExtra("btnName");
        }
        //第一次请求时将token信息传入cookie
        MessageUtils.syncCookies(this,url);
        web.loadUrl(url);
        //设置按钮文义
        toolbarBtn.setText(btnName);
        //WebChromeClient主要辅佐WebView处理Javascript的对话框、网站图标、网站标题等等
        web.setWebChromeClient(new AddressChromeClient(this));
        //WebViewClient就是帮助WebView处理各种通知、请求事件的
        web.setWebViewClient(new AddressWebViewClient(this));
    }


    @OnClick({R.id.toolbar_back, R.id.toolbar_btn})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.toolbar_back:
                if (web.canGoBack()) {
                    web.goBack();
                    // Stepping back restores the original label, undoing the delete label the web
                    // view client may have set.
                    toolbarBtn.setText(btnName);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.toolbar_btn:
                if (btnUrl!=null) {
                    // The button's current label picks the action: the delete label set by the web
                    // view client sends a delete request for addressId, and any other label loads
                    // btnUrl.
                    if (toolbarBtn.getText().toString().equals("删除")) {
                        DeleteAddressRequest deleteAddressRequest = new DeleteAddressRequest(
                                this,
                                Request.Method.POST,
                                "https://api.shop.example/mall/member/deliveryAddr/deleteAddress.do",
                                new DeleteAddressSuccessListener(this),
                                new DeleteAddressErrorListener(this),
                                ResponseJSON.class);
                        // The request runs asynchronously. DeleteAddressSuccessListener reloads
                        // url and resets the label, and DeleteAddressErrorListener only shows a
                        // toast.
                        MyApp.requestQueue.add(deleteAddressRequest);
                    } else {
                        web.loadUrl(btnUrl);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web!=null){     //避免内存泄漏
            web.stopLoading();
            ((ViewGroup)(web.getParent())).removeView(web);
            web.removeAllViews();
            web.destroy();
        }
    }
    /**
     * 按键时发生的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            toolbarBtn.setText(btnName);
            // Back is consumed while the WebView has history; otherwise the activity handles it
            // and false is returned.
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
