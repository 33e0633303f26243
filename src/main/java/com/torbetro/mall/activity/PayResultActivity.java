/*
 * Screen that turns a payment result code into a status line, and shows the order number and total
 * price passed in its intent.
 */
package com.torbetro.mall.activity;

import android.view.View;
import android.widget.TextView;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.TextViewHelper;

/**
 * Shows a payment's outcome: "result" is Alipay's 9000/8000/-1 or WeChat's errCode (0 = paid),
 * with the "orderId" and "totalPrice" it was started with.
 */
public class PayResultActivity extends AbstractActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toolbar_text)).setText("支付结果");
        // The toolbar back arrow acts like the system Back key.
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a "result" extra, the default of -1 falls through to the failure text.
        int result = getIntent().getIntExtra("result", -1);
        String status;
        // Alipay's 9000 and WeChat's 0 both count as paid, and 8000 means the payment is still
        // being confirmed. Any other code shows as failed.
        if (result == 9000 || result == 0) {
            status = "支付成功";
        } else if (result == 8000) {
            status = "支付结果确认中";
        } else {
            status = "支付失败";
        }
        ((TextView) findViewById(R.id.pay_result_status)).setText(status);
        ((TextView) findViewById(R.id.pay_result_order)).setText("订单号：" + getIntent().getStringExtra("orderId"));
        // A missing totalPrice is passed as 0. A missing orderId prints as the text null after the
        // label above.
        TextViewHelper.setPriceText(findViewById(R.id.pay_result_price),
                getIntent().getDoubleExtra("totalPrice", 0));
    }
}
