/*
 * Lets the user edit their nickname. initData sets the hint and toolbar labels, then prefills the
 * field from the "info" extra. The save button runs submitNick, which rejects an empty field with
 * a toast and otherwise queues a nickname update. NickResponseListener later reports the outcome
 * and leaves the screen when the update succeeds.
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

public class NickActivity extends AbstractActivity {

    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.toolbar_btn)
    TextView toolbarBtn;
    @BindView(R.id.my_info_et)
    EditText myInfoEt;


    @Override
    public void initData() {
        myInfoEt.setHint("请输入昵称");
        toolbarText.setText("个人信息");
        toolbarBtn.setText("保存");

        String nickname = getIntent().getStringExtra("info");

        if (nickname != null) {
            myInfoEt.setText(nickname);
            // Places the cursor at the end of the prefilled nickname; a 6-character nickname puts
            // it at index 6.
            myInfoEt.setSelection(nickname.length());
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
                submitNick();
                break;
        }

    }

    private void submitNick() {

        // No request is built for an empty field, only the warning toast.
        if (TextViewHelper.isEditTextEmpty(myInfoEt)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
            //更改nick请求
            NickUpdateRequest req = new NickUpdateRequest(this, Request.Method.POST, "https://api.shop.example/mall/member/userInfo/modifyUserInfo.do", new NickResponseListener(this), new NickErrorListener(this), ResponseJSON.class);
            // Queued on the shared app request queue. The screen closes only if the reply's
            // errorCode is "000".
            MyApp.requestQueue.add(req);
        }

    }
}
