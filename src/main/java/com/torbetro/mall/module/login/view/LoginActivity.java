/*
 * Signs a user in. The account and the last saved password are filled in from preferences. The
 * login button checks both fields, hashes the password with MD5 and schedules a POST login request
 * 1.5 seconds later on TabMainActivity's main handler. saveLoginInfo, which is not called inside
 * this class, stores the account, the XOR-encoded password, the user id, the token and the full
 * user info in MyApp and in preferences. It then posts events that subscribers such as
 * HomeFragment react to.
 */
package com.torbetro.mall.module.login.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.userinfo.view.ForgetActivity;
import com.torbetro.mall.utils.HashUtils;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.TextViewHelper;

public class LoginActivity extends AbstractActivity {

  @BindView(R.id.toolbar_text)
  TextView toolbarText;
  @BindView(R.id.login_accounts_et)
  EditText accountsEt;
  @BindView(R.id.login_password_et)
  EditText passwordEt;
  @BindView(R.id.login_btn)
  Button btn;
  @BindView(R.id.toolbar_btn)
  TextView toolbarBtn;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.login_forget)
  TextView loginForget;

  @Override
  public void initData() {
    toolbarText.setText("登录");
    toolbarBtn.setText("注册");
    // fill in the saved account and password
    loadSavedAccount();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  private void loadSavedAccount() {
    String savedAccount = MyApp.preferences.getString("accounts");
    // A null account skips restoring the password too; the stored password is XOR-encoded by
    // saveLoginInfo and decoded back here.
    if (savedAccount != null) {
      accountsEt.setText(savedAccount);
      accountsEt.setSelection(savedAccount.length());
      String savedPassword = HashUtils.xorDecode(MyApp.preferences.getString("passwordMd5"));
      if (savedPassword != null) {
        passwordEt.setText(savedPassword);
      }
    }
  }

  @OnClick({ R.id.toolbar_back, R.id.toolbar_btn, R.id.login_btn, R.id.login_forget })
  public void onClick(View view) {
    // Only the register and forget branches set intent; back and login act directly and leave it
    // null, so nothing is started for them.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.toolbar_back:
        onBackPressed();
        break;
      case R.id.login_btn:
        login();
        break;
      case R.id.toolbar_btn:
        intent = new Intent(this, RegisterActivity.class);
        break;
      case R.id.login_forget:
        intent = new Intent(this, ForgetActivity.class);
        break;
    }
    if (intent != null) startActivity(intent);
  }

  private void login() {
    boolean emptyAccount = TextViewHelper.isEditTextEmpty(accountsEt);
    boolean emptyPassword = TextViewHelper.isEditTextEmpty(passwordEt);
    if (!emptyAccount && !emptyPassword) {
      hideSoftInput();
      showAndDisable(progressBar, btn);
      String account = accountsEt.getText().toString();
      String password = passwordEt.getText().toString();
      // The request carries only the MD5 hash, while the plain password goes to
      // LoginResponseListener along with the account.
      String passwordMd5 = HashUtils.md5(password);
      LoginRequest loginRequest = new LoginRequest(this, Request.Method.POST, "https://api.shop.example/mall/member/login.do",
          new LoginResponseListener(this, account, password),
          new LoginErrorListener(this), account, passwordMd5);
      // The request is not queued yet: LoginRequestEnqueuer runs after 1500 ms, while the progress
      // bar shows and the button stays disabled.
      TabMainActivity.mainHandler.postDelayed(new LoginRequestEnqueuer(this, loginRequest), 1500L);
    } else {
      Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
    }
  }

  private void postLoginEvents(UserInfoJSON userInfoJSON) {
    // userInfoJSON is posted sticky, so subscribers that register later still receive it; 2000 is
    // the Integer that HomeFragment.onEvent reloads on.
    org.greenrobot.eventbus.EventBus.getDefault().postSticky(userInfoJSON);
    org.greenrobot.eventbus.EventBus.getDefault().post(2000);
  }

  final void saveLoginInfo(String account, String password, UserInfoJSON userInfoJSON) {
    com.umeng.analytics.MobclickAgent.onProfileSignIn(account);
    MessageUtils.onLoginSuccess(this);
    MyApp.preferences.putString("accounts", account);
    MyApp.preferences.putString("passwordMd5", HashUtils.xorEncode(password));
    MyApp.preferences.putString("isLogin", "isLogin");
    // Appending an empty string turns the numeric user id into text for MyApp and preferences.
    MyApp.userId = userInfoJSON.getReturnObject().getUserId() + "";
    MyApp.token = userInfoJSON.getToken();
    //保存单个信息
    MyApp.preferences.putString("userId", MyApp.userId);
    MyApp.preferences.putString("token", MyApp.token);
    //保存整个信息
    MyApp.userInfo = new com.google.gson.Gson().toJson(userInfoJSON);
    MyApp.preferences.putString("userInfo", MyApp.userInfo);
    Log.e("444", "save");
    postLoginEvents(userInfoJSON);
  }
}
