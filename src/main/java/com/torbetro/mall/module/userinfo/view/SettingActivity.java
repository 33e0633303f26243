/*
 * Settings screen that opens the info and password screens and handles logout. A logout click
 * shows a confirmation dialog. Confirming leads to onConfirmDismiss, which clears the stored login
 * through clearLoginData, posts Integer events on the default EventBus, and leaves the screen. The
 * activity also subscribes to EventBus and finishes itself when Integer 2003 arrives.
 */
package com.torbetro.mall.module.userinfo.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends AbstractActivity{

    @BindView(R.id.toolbar_text) TextView toolbarText;

    @Override
    public void initData() {

        // Registration happens before the title is set, so onEvent can receive Integer events for
        // as long as the activity stays registered.
        registerEventBus();

        toolbarText.setText("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }


    @OnClick({R.id.toolbar_back,R.id.my_settings_info,R.id.my_settings_password,R.id.my_settings_logout})
    public void onClick(View view){
        Intent intent = null;

        switch (view.getId()){
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.my_settings_info:
                //跳转信息页
                intent = new Intent(SettingActivity.this,InfoActivity.class);
                break;
            case R.id.my_settings_password:
                //跳转修改密码页
                intent = new Intent(SettingActivity.this,ForgetActivity.class);
                break;
            case R.id.my_settings_logout:
                //退出登录
                //弹出确认框
                if (dialog == null) {
                    showDialog("是否退出登录？");
                }
                // dialog.show() relies on showDialog having filled the inherited dialog field on
                // the first logout click; later clicks reuse that dialog. The logout itself runs
                // only in onConfirmDismiss.
                dialog.show();
                break;
        }
        // Only the info and password cases set an intent, so back and logout start no activity
        // here.
        if (intent!=null) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer i){
        // Any Integer other than 2003 is ignored. Because ThreadMode.MAIN is used, finish runs on
        // the main thread.
        if (i == 2003){
            Log.e("222", "onEvent: " );
            finish();
        }
    }

    @Override
    public void onConfirmDismiss() {
        super.onConfirmDismiss();
        // The sign-off steps run only when removing the token reports success. Otherwise the login
        // data has still been cleared, but the screen stays open with no toast.
        if (clearLoginData()){
            com.umeng.analytics.MobclickAgent.onProfileSignOff();
            ToastUtils.show("已退出登录");

            //解号后操作
            EventBus.getDefault().post(2001);

            MessageUtils.onLogout(SettingActivity.this);

            // Runs after the logout handler, so other screens have already received both events
            // before this one closes.
            onBackPressed();
        }
    }

    /**
     * Being public and static, this can run without a SettingActivity instance. The in-memory
     * token and userId are blanked even if a preference removal fails.
     */
    public static boolean clearLoginData() {

        MyApp.preferences.remove("userId");
        MyApp.preferences.remove("isLogin");
        MyApp.preferences.remove("userInfo");

        boolean tokenRemoved = MyApp.preferences.remove("token");

        MyApp.token = "";
        MyApp.userId = "";

        System.gc();
        System.gc();

        //通知登录信息已清除
        EventBus.getDefault().post(2000);
        // Only the token removal's result is returned; the results of the other three removals are
        // not checked.
        return tokenRemoved;
    }
}
