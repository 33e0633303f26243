/*
 * Base screen whose onCreate sets the slide-in animation, sets the layout from getLayoutId,
 * applies AutoUtils sizing with 720 and 1154, binds views and then calls initData, in that order.
 * It also offers a two-button dialog whose button listeners set confirmed so
 * ActivityDismissListener can call onConfirmDismiss or onCancelDismiss, and a full-screen popup
 * that dims the window to half alpha while open. It adds a centered progress bar on request and
 * undoes EventBus registration in onDestroy. initPopupWindow must run before any popup method, and
 * addProgressBar before showProgress has an effect.
 */
package com.torbetro.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.flyco.dialog.widget.NormalDialog;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类Activity<p>
 */


public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * Replaced on every showDialog call, and the button listeners dismiss whichever instance is
     * stored here.
     */
    public NormalDialog dialog;
    /**
     * Guards onDestroy so unregister runs only if registerEventBus was called.
     */
    private boolean eventBusRegistered;
    /**
     * Set true only by the confirm button and cleared by the dismiss listener, so a single
     * dismissal tells confirm from cancel.
     */
    boolean confirmed;
    private ProgressBar progressBar;
    PopupWindow popupWindow;
    private View popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.onCreate(savedInstanceState);
        // The layout must be set before AutoUtils adjusts it and ButterKnife binds its views;
        // initData runs last, so subclasses already see bound views.
        setContentView(getLayoutId());
        AutoUtils.setSize(AbstractActivity.this, true, 720, 1154);
        AutoUtils.auto(AbstractActivity.this);
        ButterKnife.bind(this);
        initData();
        com.umeng.analytics.MobclickAgent.setScenarioType(this, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    protected abstract int getLayoutId();

    public abstract void initData();

    public void registerEventBus() {
        EventBus.getDefault().register(this);
        eventBusRegistered = true;
    }

    /**
     * Builds the dialog but does not show it, so the caller must call dialog.show(). The left
     * button only dismisses, the right one marks confirmed and dismisses, and in both cases the
     * dismiss listener picks the hook.
     */
    public void showDialog(String message) {
        dialog = new NormalDialog(this);
        int current_color = getResources().getColor(R.color.sale_price);
        int half_black = Color.parseColor("#333333");
        dialog.titleTextColor(half_black).content(message).style(1).titleTextSize(18F)
                .heightScale(0.3f).widthScale(0.7f).cornerRadius(0).contentTextColor(half_black).contentTextSize(16)
                .btnTextColor(current_color, current_color).btnTextSize(16)
                .showAnim(new com.flyco.animation.BounceEnter.BounceLeftEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideLeftExit())
                .btnTextColor(current_color, current_color)
                .setOnBtnClickL(new DismissDialogListener(this), new ConfirmDialogListener(this));
        dialog.setOnDismissListener(new ActivityDismissListener(this));
    }

    /**
     * Empty hooks for subclasses, called once per dialog dismissal: confirm after the right
     * button, cancel for any other dismissal.
     */
    public void onConfirmDismiss() {
    }

    public void onCancelDismiss() {
    }

    public void hideSoftInput() {
        // 隐藏软键盘
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // There is nothing to hide when no view holds focus, because the window token comes from
        // the focused view.
        if (manager != null && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows one view and greys out and disables another; hideAndEnable reverses both steps.
     */
    public void showAndDisable(View show, View disable) {
        show.setVisibility(View.VISIBLE);
        ViewUtils.applyDisabledStyle(disable);
        disable.setEnabled(false);
    }

    public void hideAndEnable(View hide, View enable) {
        hide.setVisibility(View.GONE);
        ViewUtils.applyEnabledStyle(enable);
        enable.setEnabled(true);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the reverse slide applies to the finishing transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Adds a 150 by 150 px spinner centered over the content root, hidden until showProgress.
     * Calling this twice adds a second spinner, and the field keeps only the newest one.
     */
    public void addProgressBar() {
        FrameLayout mainContainer = findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(150, 150);
        lp.gravity = Gravity.CENTER;
        progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(lp);
        progressBar.setFocusable(true);
        progressBar.setVisibility(View.GONE);
        mainContainer.addView(progressBar);

    }


    public void initPopupWindow() {

        // Inflated without a parent, so the root's own layout params are ignored, and the window
        // is sized to match the parent.
        popupView = getLayoutInflater().inflate(R.layout.popupwindow_layout, null);
        AutoUtils.auto(popupView);
        // 设置PopupWindow的View
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The listener restores the window alpha of 1 that showPopupWindow lowered.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    public PopupWindow getPopupWindow() {

        return popupWindow;
    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha; //0.0-1.0
        this.getWindow().setAttributes(params);
    }

    public void showPopupWindow() {
        //窗口透明度设置为50%
        setWindowAlpha(0.5F);
        if (!isPopupShowing()) {
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        }
    }

    public void dismissPopupDelayed() {
        //延迟500毫秒
        TabMainActivity.mainHandler.postDelayed(new DismissPopupRunnable(this), 500);
    }

    public boolean isPopupShowing() {

        // popupWindow is still null here until initPopupWindow has run.
        return popupWindow.isShowing();
    }

    public void showProgress() {
        // No-op until addProgressBar has created the spinner.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        Log.e("22", "onResume2222222222222222222222222222222222222222: ");
        super.onResume();
        // The analytics resume here pairs with the pause in onPause for each visible period of the
        // screen.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        Log.e("22", "onPause111111111111111111111111111111111111111111111111: ");
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
