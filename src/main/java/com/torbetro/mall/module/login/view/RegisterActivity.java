/*
 * Registers a new account with an SMS code. The SMS button checks the account, disables itself and
 * queues an SMS request at once. startCountdown, not called in this class, posts SmsCountdownTask
 * one second later. The register button requires an account, a password, a code and a ticked
 * agreement. It keeps the account, the MD5 password and the code in fields, then enqueues
 * RegisterRequest after 1.5 seconds through TabMainActivity's main handler.
 */
package com.torbetro.mall.module.login.view;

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
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.utils.HashUtils;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.utils.ToastUtils;

public class RegisterActivity extends AbstractActivity {

  /**
   * Package-visible and set just before a request is built; the request constructors receive the
   * activity, not these values.
   */
  String accountValue;
  String passwordMd5;
  String smsCode;
  @BindView(R.id.toolbar_text)
  TextView toolbarTitle;
  @BindView(R.id.forget_accounts_et)
  EditText accountsEt;
  @BindView(R.id.forget_sms_code_et)
  EditText smsCodeEt;
  @BindView(R.id.register_password_et)
  EditText passwordEt;
  @BindView(R.id.register_btn)
  Button btn;
  @BindView(R.id.forget_get_sms_code)
  CheckBox getSmsCode;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.register_agreement_cb)
  CheckBox agreementCb;
  @BindView(R.id.register_agreement_tv)
  TextView agreementTv;

  /**
   * Package-visible state beside startCountdown: active is set true when a code is requested and
   * false in onDestroy.
   */
  int countdownSeconds = 60;
  boolean active = true;

  @Override
  public void initData() {
    toolbarTitle.setText("注册");
    TextViewHelper.setUnderline(agreementTv);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @OnClick({ R.id.toolbar_back, R.id.forget_get_sms_code, R.id.register_btn, R.id.register_agreement_tv })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.toolbar_back:
        onBackPressed();
        break;
      case R.id.forget_get_sms_code:
        requestSmsCode();
        break;
      case R.id.register_btn:
        register();
        break;
      case R.id.register_agreement_tv:
        MessageUtils.openWebPage("http://mbbs.shop.example/user_protocol.html?from=app", this);
        break;
    }
  }

  private void register() {
    boolean emptyAccount = TextViewHelper.isEditTextEmpty(accountsEt);
    boolean emptyPassword = TextViewHelper.isEditTextEmpty(passwordEt);
    boolean emptySmsCode = TextViewHelper.isEditTextEmpty(smsCodeEt);
    // Registering needs all four conditions. Otherwise the messages are checked in order: empty
    // code, then unticked agreement, then a generic empty account or password toast. Example: a
    // filled code, a ticked box and an empty password land in the last branch.
    if (!emptyAccount && !emptyPassword && !emptySmsCode && agreementCb.isChecked()) {
      showAndDisable(progressBar, btn);
      accountValue = accountsEt.getText().toString();
      // Only the MD5 hash of the password is kept, not the text.
      passwordMd5 = HashUtils.md5(passwordEt.getText().toString());
      smsCode = smsCodeEt.getText().toString();
      RegisterRequest registerRequest = new RegisterRequest(this,
          Request.Method.POST, "https://api.shop.example/mall/member/register.do",
          new RegisterResponseListener(this),
          new RegisterErrorListener(this),
          ResponseJSON.class);
      TabMainActivity.mainHandler.postDelayed(new RegisterRequestEnqueuer(this, registerRequest), 1500L);
    } else if (emptySmsCode) {
      smsCodeEt.setError("请填入验证码");
    } else if (!agreementCb.isChecked()) {
      ToastUtils.show("请阅读用户协议并接受，以便我们更好地为您服务。");
    } else {
      ToastUtils.show("账号或密码不能为空");
    }
  }

  @Override
  protected void onDestroy() {
    active = false;
    super.onDestroy();
  }

  private void requestSmsCode() {
    boolean emptyAccount = TextViewHelper.isEditTextEmpty(accountsEt);
    if (emptyAccount) {
      Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
      // Unchecked again, so a rejected tap leaves the button in its normal state.
      getSmsCode.setChecked(false);
    } else {
      // Disabled and checked while the code is pending, so repeated taps cannot send a second
      // request.
      getSmsCode.setEnabled(false);
      getSmsCode.setChecked(true);
      active = true;
      accountValue = accountsEt.getText().toString();
      SmsRequest smsRequest =
          new SmsRequest(this, Request.Method.POST, "http://api.shop.example/sms/getSmsCode.do",
              new SmsResponseListener(this),
              new SmsErrorListener(this), ResponseJSON.class);
      // Unlike login and register, the SMS request goes straight onto MyApp.requestQueue with no
      // delay.
      MyApp.requestQueue.add(smsRequest);
    }
  }

  final void startCountdown() {
    TabMainActivity.mainHandler.postDelayed(new SmsCountdownTask(this), 1000L);
  }
}
