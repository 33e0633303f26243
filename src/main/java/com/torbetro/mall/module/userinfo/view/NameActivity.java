/*
 * Lets the user edit their real name. initData fills the edit field from the "info" intent extra
 * and labels the toolbar. The save button leads to submitName, which posts a non-empty name
 * through NameRequest. The name listeners then show a toast and close the screen on success. This
 * screen reuses the nickname layout and differs from it only in hint, messages and request.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.TextViewHelper;

public class NameActivity extends AbstractActivity {

    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.toolbar_btn)
    TextView toolbarBtn;
    @BindView(R.id.my_info_et)
    EditText myInfoEt;

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("info");

        myInfoEt.setHint("请输入真实姓名");
        toolbarText.setText("个人信息");
        toolbarBtn.setText("保存");

        if (name != null) {
            myInfoEt.setText(name);
            // Puts the cursor after the prefilled text; for a 4-character name it lands at index
            // 4, so typing continues at the end.
            myInfoEt.setSelection(name.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_btn:
                submitName();
                break;
        }
    }

    private void submitName() {
        // An empty field stops here with a toast, and no request is built.
        if (TextViewHelper.isEditTextEmpty(myInfoEt)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // NameRequest reads the edit field again when Volley builds the body, so the text sent
            // is the trimmed value at send time.
            NameRequest name = new NameRequest(this, Request.Method.POST, "https://api.shop.example/mall/member/userInfo/modifyUserInfo.do", new NameResponseListener(this), new NameErrorListener(this), ResponseJSON.class);
            MyApp.requestQueue.add(name);
        }
    }
}
