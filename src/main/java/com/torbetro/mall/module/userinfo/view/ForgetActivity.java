/*
 * Password-reset screen: the user enters an account, requests an SMS code through SmsCodeHelper,
 * types the code and the new password twice, and submits. submitForm validates the inputs and
 * stores the account, the hashed password and the code in fields of this activity. It then builds
 * a ForgetPasswordRequest that receives the activity along with its success and error listeners.
 * Leaving the screen stops the shared SMS countdown.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.userinfo.sms.SmsCodeHelper;
import com.torbetro.mall.utils.HashUtils;
import com.torbetro.mall.utils.TextViewHelper;

public class ForgetActivity extends AbstractActivity {
    @BindView(R.id.forget_accounts_et)
    EditText accountsEt;
    @BindView(R.id.forget_sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.forget_new_password_et1)
    EditText newPasswordEt1;//第一次输入的新密码
    @BindView(R.id.forget_new_password_et2)
    EditText newPasswordEt2;//第二次输入的新密码
    @BindView(R.id.forget_btn)
    Button btn;
    @BindView(R.id.forget_get_sms_code)
    CheckBox getSmsCode;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The trimmed first entry, compared against the second before anything is sent.
     */
    private String newPassword;//两次密码一致后的密码

    String account;//帐号
    /**
     * Holds the trimmed second entry during the comparison, then is overwritten with its MD5 hash,
     * so after a successful check it no longer holds the plain text.
     */
    String confirmPassword;//新密码
    String smsCode;//验证码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initData() {
        toolbarTitle.setText("找回密码");
    }

    @OnClick({R.id.forget_get_sms_code,R.id.forget_btn,R.id.toolbar_back})
    public void onClick(View view){
        // All three bound ids share this handler; the binder routes their debounced clicks here.
        switch (view.getId()){
            case R.id.forget_get_sms_code:
                SmsCodeHelper.sendSmsCode(accountsEt,getSmsCode);
                break;
            case R.id.forget_btn:
                submitForm();
                break;
            case R.id.toolbar_back:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Every field must be non-empty, and an empty code takes priority: with both account and code
     * empty, only the code error is shown on its field.
     */
    private void submitForm() {
        boolean isAccountsEmpty = TextViewHelper.isEditTextEmpty(accountsEt);
        boolean isPassowrdEmpty = TextViewHelper.isEditTextEmpty(newPasswordEt1);
        boolean isPassowrdEmpty2 = TextViewHelper.isEditTextEmpty(newPasswordEt2);
        boolean isSmsCodeEmpty = TextViewHelper.isEditTextEmpty(smsCodeEt);
        if (isAccountsEmpty || isPassowrdEmpty || isPassowrdEmpty2 || isSmsCodeEmpty) {
            if (isSmsCodeEmpty) {
                smsCodeEt.setError("请填入验证码");
            } else {
                Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the passwords are trimmed; the account and the code are taken exactly as typed.
            newPassword = getTrimmedText(newPasswordEt1);
            confirmPassword = getTrimmedText(newPasswordEt2);
            if (!newPassword.equals(confirmPassword)) {
                Toast.makeText(this, "两次密码必须保持一致", Toast.LENGTH_SHORT).show();
            } else {
                showAndDisable(progressBar,btn);
                account = accountsEt.getText().toString();
                // Hashing comes after the equality check, so the comparison runs on the trimmed
                // plain values.
                confirmPassword = HashUtils.md5(confirmPassword);
                smsCode = smsCodeEt.getText().toString();

                // Built after account, confirmPassword and smsCode are assigned, with this
                // activity passed in alongside the two listeners.
                ForgetPasswordRequest forgetRequest = new ForgetPasswordRequest(
                        ForgetActivity.this,
                        Request.Method.POST, "http://api.mall.example/mall/member/password/modifyLoginPassword.do",
                        new ForgetPasswordSuccessListener(ForgetActivity.this),
                        new ForgetPasswordErrorListener(ForgetActivity.this),
                        ResponseJSON.class);
                // The request is not added to the queue here; a RequestEnqueueRunnable holding the
                // activity and the request is posted to the main handler with a 1500 ms delay.
                TabMainActivity.mainHandler.postDelayed( new RequestEnqueueRunnable(this,forgetRequest), 1500);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static running flag so pending countdown ticks stop updating this screen's
        // checkbox; because the state is shared, a countdown started elsewhere stops too.
        SmsCodeHelper.stopCountdown();
        super.onDestroy();
    }

    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
