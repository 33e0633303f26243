/*
 * Checkout screen for one order: it loads the order's price, then lets the user pay by Alipay or
 * WeChat. Each pay button asks PayRequests for signing data and disables both buttons until the
 * matching callback re-enables them. An Alipay sign is stored in paySign and used on a worker
 * thread whose result returns through payHandler; a WeChat response arrives as an EventBus event.
 * Both paths open PayResultActivity with a result code, orderId and totalPrice.
 */
package com.torbetro.mall.pay.alipay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.activity.PayResultActivity;
import com.torbetro.mall.model.data.PayInfoBean;
import com.torbetro.mall.model.data.PaySignData;
import com.torbetro.mall.model.data.TestWXPayData;
import com.torbetro.mall.pay.PayRequests;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.utils.ToastUtils;
import com.torbetro.mall.wxapi.WxPayRequest;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDemoActivity extends AbstractActivity implements PayRequests.PaySignCallback, PayRequests.PayInfoCallback, PayRequests.WxPayCallback {

    @BindView(R.id.toolbar_back)
    FrameLayout toolbarBack;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.pay_ll)
    View payLl;
    @BindView(R.id.aliPay_totalAmount)
    TextView totalAmount;

    @BindView(R.id.aliPay_btn)
    LinearLayout aliPayBtn;
    @BindView(R.id.wxPay_btn)
    LinearLayout wxPayBtn;

    /**
     * Stays 0.0 until onPayInfoLoaded gets a non-null bean, so a result screen opened before that
     * carries a zero total.
     */
    double totalPrice;
    String orderId;
    /**
     * Written by onPaySignLoaded and read by AliPayRunnable on its worker thread.
     */
    String paySign;

    @SuppressLint("HandlerLeak")
    Handler payHandler = new PayResultHandler(this);
    private boolean isPaying = false;

    @Override
    protected int getLayoutId() {
        // Registers this activity for the EventBus events handled by the onEvent methods below.
        registerEventBus();
        return R.layout.activity_pay;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        addProgressBar();

        // 初始化数据
        toolbarText.setText("");
        orderId = getIntent().getStringExtra("orderId");

        // 获取支付相关信息
        PayRequests.getPayInfo(this, orderId);

    }

    public void startWxPay(TestWXPayData.ReturnObjectBean returnObjectBean) {
        WxPayRequest request = new WxPayRequest(
                this,
                returnObjectBean.getPrepayid(),
                returnObjectBean.getTimestamp(),
                returnObjectBean.getSign(),
                returnObjectBean.getAppid(),
                "",
                returnObjectBean.getNoncestr());
        request.send();
    }

    public void startAliPay() {
        if (TextUtils.isEmpty("")
                || TextUtils.isEmpty("")
                || TextUtils.isEmpty("")) {
            new AlertDialog.Builder(this).setTitle("").setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new PayFailDialogListener(this)).show();
            return;
        }

        // The pay call blocks, so it runs on a new thread; its result reaches payHandler as
        // message 1.
        AliPayRunnable payRunnable = new AliPayRunnable(this);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @OnClick({R.id.toolbar_back, R.id.aliPay_btn, R.id.wxPay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.aliPay_btn:
                PayRequests.getAlipayInfo(this, orderId);
                // Both buttons stay disabled until the request's callback returns, so a second tap
                // cannot start another payment for the same order.
                showProgress();
                aliPayBtn.setEnabled(false);
                wxPayBtn.setEnabled(false);
                break;
            case R.id.wxPay_btn:
                PayRequests.getWxPayInfo(this, orderId);
                showProgress();
                aliPayBtn.setEnabled(false);
                wxPayBtn.setEnabled(false);
                break;
        }
    }

    @Override
    public void onPayInfoLoaded(PayInfoBean payInfoBean) {
        // A null bean leaves the previous total in place, but the progress bar is still hidden and
        // the payment layout shown.
        if (payInfoBean != null) {
            totalPrice = payInfoBean.getReturnObject().getTotalPrice();
            TextViewHelper.setPriceText(totalAmount, totalPrice);
        }
        hideProgress();
        payLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaySignLoaded(PaySignData paySignData) {
        if (paySignData != null) {
            // paySign must be assigned before startAliPay, because the worker thread reads it from
            // this field.
            paySign = paySignData.getReturnObject();
            this.startAliPay();
            Log.e("666", "getPaySign: " + paySign);
        }
        hideProgress();
        payLl.setVisibility(View.VISIBLE);
        // Buttons are re-enabled whether or not a sign arrived, so a failed request lets the user
        // try again.
        aliPayBtn.setEnabled(true);
        wxPayBtn.setEnabled(true);
    }

    @Override
    public void onWxPayLoaded(TestWXPayData wxPayData) {
        if (wxPayData != null) {
            TestWXPayData.ReturnObjectBean returnObjectBean = wxPayData.getReturnObject();

            // Only a non-null return object starts the WeChat payment; otherwise a toast is shown,
            // and the buttons are still re-enabled below.
            if (returnObjectBean != null) {
                this.startWxPay(returnObjectBean);
            } else {
                ToastUtils.show("");
            }
            Log.e("666", "getWxPaySign: ");
        }
        hideProgress();
        payLl.setVisibility(View.VISIBLE);
        aliPayBtn.setEnabled(true);
        wxPayBtn.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp baseResp) {
        Intent intent = new Intent(this, PayResultActivity.class);
        final int errCode = baseResp.errCode;
        Log.e("222", "errCode: " + errCode);
        intent.putExtra("result", errCode);
        intent.putExtra("orderId", orderId);
        intent.putExtra("totalPrice", totalPrice);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer errCode) {
        if (errCode == 2003) finish();
    }


}
