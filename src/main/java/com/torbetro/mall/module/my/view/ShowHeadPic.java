/*
 * Shows one image. initData sets a fixed toolbar title and loads the URL passed in the url extra
 * into showSdv at 500 by 500, and the back button closes the screen through onBackPressed.
 */
package com.torbetro.mall.module.my.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.ImageLoader;

public class ShowHeadPic extends AbstractActivity {
    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.show_sdv)
    SimpleDraweeView showSdv;

    @Override
    public void initData() {
        toolbarText.setText("头像");
        String url = getIntent().getStringExtra("url");
        ImageLoader.getInstance().loadImage(showSdv, url, 500, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @OnClick(R.id.toolbar_back)
    public void onClick() {
        onBackPressed();
    }
}
