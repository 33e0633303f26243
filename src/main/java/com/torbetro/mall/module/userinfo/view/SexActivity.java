/*
 * Lets the user pick a sex value and save it. initData reads the starting code from the "info"
 * extra and checks the matching radio button. A listener then keeps the sex field in step with the
 * group. The save button queues an update request that is given this activity, and the toolbar
 * back button leaves the screen.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;

public class SexActivity extends AbstractActivity{

    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.toolbar_btn)
    TextView toolbarBtn;
    @BindView(R.id.rg_sex_select)
    RadioGroup rgSexSelect;

    /**
     * Starts from the intent extra, and after that each radio pick overwrites it.
     */
    int sex; //1男，0女，2未知

    @Override
    public void initData() {
        initSexSelection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }

    private void initSexSelection() {
        //1男，0女，2未知（获取）
        sex = getIntent().getIntExtra("info",3);

        toolbarText.setText("个人信息");
        toolbarBtn.setText("保存");

        // When the "info" extra is missing, the default 3 matches no case, so no button is checked
        // and sex stays 3 until the user picks one.
        switch (sex) {
            case 0:
                rgSexSelect.check(R.id.rb_woman);
                break;

            case 1:
                rgSexSelect.check(R.id.rb_man);
                break;

            case 2:
                rgSexSelect.check(R.id.rb_unknown);
                break;
        }

        // The listener is attached after the initial check, so prefilling does not fire it. After
        // that, tapping rb_woman sets sex to 0, rb_man to 1 and rb_unknown to 2.
        rgSexSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        sex = 1;
                        break;
                    case R.id.rb_woman:
                        sex = 0;
                        break;
                    case R.id.rb_unknown:
                        sex = 2;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back,R.id.toolbar_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_btn:
                submitSex();
                break;
        }
    }

    private void submitSex() {
        //更改性别请求
        SexUpdateRequest req = new SexUpdateRequest(this, Request.Method.POST, "http://api.shop.example/mall/member/userInfo/modifyUserInfo.do", new SexUpdateSuccessListener(this), new SexUpdateErrorListener(this), ResponseJSON.class);
        // No selection check runs first: the update request is built with this activity and queued
        // on the shared app queue right away.
        MyApp.requestQueue.add(req);
    }
}
