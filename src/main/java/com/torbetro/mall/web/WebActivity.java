/*
 * Hosts general web pages in a WebView and adapts its toolbar buttons to the loaded page's title.
 * initWebView reads the URL extra, configures rendering, caching and JavaScript, installs the
 * chrome and page clients, syncs login cookies and loads the page. onClick dispatches the four
 * toolbar views by id: back walks web history, the icon publishes to or collects forum posts after
 * a login check, and the text button adds or deletes an address. EventBus integers 2000 and 2004
 * resync cookies and reload, and JavaScript alerts shown through the activity's dialog are
 * answered through jsResult.
 */
package com.torbetro.mall.web;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.bbs.view.PublishActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;
import com.torbetro.mall.web.collect.CollectApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//用于显示web界面
public class WebActivity extends AbstractActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.web_icon)
    CheckBox webIcon;
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.btn_text)
    TextView btnText;
    @BindView(R.id.web_home)
    ImageView webHome;

    String url;
    /**
     * The chrome client sets this when an alert is shown; onConfirmDismiss or onCancelDismiss then
     * answers it.
     */
    JsResult jsResult;

    @Override
    protected int getLayoutId() {
        // Registers this activity with EventBus so onEvent can receive events, as a side effect of
        // supplying the layout.
        registerEventBus();
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        initPopupWindow();
        initWebView();

    }

    private void initWebView() {
        url = getIntent().getStringExtra("URL");
        Log.e("WebActivity", "initWebViewSettings: " + url);
        //WebView设置
        WebSettings ws = web.getSettings();
        // Both branches enable automatic image loading; only the layer type differs, hardware from
        // API 19 and software below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19及以上使用硬件加速
            web.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            ws.setLoadsImagesAutomatically(true);
        } else {
            //其它使用软件加速
            web.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            ws.setLoadsImagesAutomatically(true);
        }

        // A wide viewport with overview mode scales the page to fit the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        //启用cookie
        CookieManager.getInstance().setAcceptCookie(true);
        //接受文件
        ws.setAllowFileAccess(true);
        //开启js
        ws.setJavaScriptEnabled(true);
        //设置user agent名称
        ws.setUserAgentString("Android");
        //设置用户访问允许
        ws.setAllowFileAccess(true);
        //设置网页可以缓存
        ws.setAppCacheEnabled(true);
        //设置是否允许保存表单数据（密码），默认为true，
        ws.setSaveFormData(true);
        //设置是否支持多窗口操作
        ws.setSupportMultipleWindows(true);
        //设置页面加载的文本编码格式
        ws.setDefaultTextEncodingName("utf-8");
        //设置使用缓存策略，LOAD_DEFAULT：默认缓存策略
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否启用DOM存储
        ws.setDomStorageEnabled(true);
        //是否启用数据库
        ws.setDatabaseEnabled(true);
        //设置是否支持缩放
        ws.setSupportZoom(true);
        //设置控件请求焦点
        web.requestFocus();
        // The clients are installed before loadUrl, so the first page's alerts and navigation
        // already go through them.
        web.setWebChromeClient(new WebActivityChromeClient(this));
        web.setWebViewClient(new WebPageClient(this));
        //Webview上的登录状态
        MessageUtils.syncCookies(this,url);
        //第一次请求时将token信息传入cookie
        web.loadUrl(url);
    }

    @Override
    public void onConfirmDismiss() {
        // Confirming the stored result releases the JavaScript alert that is waiting on the
        // dialog.
        jsResult.confirm();
    }

    @Override
    public void onCancelDismiss() {
        jsResult.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer integer) {
        // Only 2000 and 2004 trigger a cookie sync for the starting url and a reload; any other
        // integer is ignored.
        if (integer==2000||integer==2004){
            //第一次请求时将token信息传入cookie
            MessageUtils.syncCookies(this,url);
            web.reload();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.web_icon, R.id.web_home, R.id.btn_text})
    public void onClick(View view) {
        // position stays -1 when the page title matches no case below, so the inner switch then
        // does nothing.
        int position = -1;
        switch (view.getId()) {
            case R.id.toolbar_back:
                if (web.canGoBack()) {      //WebView可以goBack
                    goBackInWeb();
                } else
                    onBackPressed();        //不可以goBack
                break;
            case R.id.web_home:             //主页按钮
                onBackPressed();
                break;
            case R.id.web_icon:
                Log.e("WebActivity", "onClick: " + (MyApp.token != null));
                // Without a token the checkbox is unchecked again, undoing the toggle the click
                // made, and login opens instead.
                if (StringUtils.isEmpty(MyApp.token)) {     //未登录过
                    webIcon.setChecked(false);
                    startActivity(new Intent(this, LoginActivity.class));
                    return ;
                }
                switch (web.getTitle()){
                    case "帖子详情":
                        position = 1;
                        break;
                    case "圈子":
                        position = 0;
                        break;
                }
                switch (position){
                    case 0: {   //webIcon用作“发帖”按钮
                            // 8 is the length of "plateId=". For "list.html?plateId=5&from=app"
                            // the id is "5"; without "&from=app" the id runs to the end of url.
                            String plateId = url.substring(url.indexOf("plateId=")+8, url.indexOf("&from=app")==-1?url.length():url.indexOf("&from=app"));
                            // Plate "3" reloads a fixed list page instead of opening
                            // PublishActivity with the plate id.
                            if (plateId.equals("3")){
                                web.stopLoading();
                                web.loadUrl("http://bbs.shop.example/show_list.html?from=app&plateId=3");
                            }else{
                                Intent intent = new Intent(this,PublishActivity.class);
                                intent.putExtra("PLATE_ID", plateId);
                                startActivity(intent);
                            }
                    break;
                    }
                    case 1:{
                            // 7 is the length of "postId=". The checkbox state after the click is
                            // sent as the new collected flag for that post.
                            String postId = url.substring(url.indexOf("postId=")+7, url.indexOf("&from=app")==-1?url.length():url.indexOf("&from=app"));
                            CollectApi.setCollected(webIcon.isChecked(), postId );
                        break;
                    }

                }
                break;
            case R.id.btn_text:
                // The page title selects the action: "收货地址" adds an address and "编辑地址" deletes
                // one; any other title does nothing.
                switch (web.getTitle()){
                    case "收货地址":
                        position = 0;
                        break;
                    case "编辑地址":
                        position = 1;
                        break;
                }
                switch (position){
                    case 0:         //点击右上的“添加地址”
                        // Cookies are synced for the add-address page before it loads, so the
                        // login state reaches it.
                        MessageUtils.syncCookies(this,"http://m.shop.example/goodAddressAdd.html?from=app");
                        web.loadUrl("http://m.shop.example/goodAddressAdd.html?from=app");
                        break;
                    case 1:         //点击右上的“删除地址”
                        WebAddressRequest request = new WebAddressRequest(this,
                                Request.Method.POST,
                                "https://api.shop.example/mall/member/deliveryAddr/deleteAddress.do",
                                new GoBackResponseListener(this),
                                new WebErrorListener(this),
                                ResponseJSON.class );
                        // Runs asynchronously on the shared Volley queue; GoBackResponseListener
                        // or WebErrorListener handles the reply.
                        MyApp.requestQueue.add(request);
                        break;
                }
                break;
        }
    }

    private void goBackInWeb() {
        // On the goods detail page, back leaves the activity instead of stepping back in web
        // history.
        if (web.getUrl().contains("http://m.shop.example/goods_detail.html?from=app")){
            onBackPressed();
        }else{
            web.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web!=null){     //避免内存泄漏
            // The popup is dismissed before the WebView is torn down, so the popup must exist by
            // this point.
            getPopupWindow().dismiss();
            web.stopLoading();
            ((ViewGroup) (web.getParent())).removeView(web);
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
            goBackInWeb();
            // Back is consumed while the WebView has history, and goBackInWeb decides between
            // history and leaving.
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            // With no web history, back closes through onBackPressed and returns false.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
