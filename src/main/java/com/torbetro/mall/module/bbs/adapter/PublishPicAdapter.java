package com.torbetro.mall.module.bbs.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;

import java.util.List;

public class PublishPicAdapter extends b_2<cn.finalteam.galleryfinal.b.b_2> {
    public PublishPicAdapter(int res, List<cn.finalteam.galleryfinal.b.b_2> datas) {
        super(res, datas);
    }

    @Override
    protected View a(int layoutResId, ViewGroup parent) {
        View view = d.inflate(layoutResId,
                parent, false);
        AutoUtils.auto(view);
        return view;
    }
    @Override
    protected void a(g helper, cn.finalteam.galleryfinal.b.b_2 item) {
        SimpleDraweeView sdv = (SimpleDraweeView) helper.a(R.id.publish_item_pic);
        View iv = helper.a(R.id.publish_item_lose);
        String path = item.a();
        if (item.a() == null) {
            // item without a picture: show the placeholder image and hide the remove button
            iv.setVisibility(View.GONE);
            sdv.setImageURI(Uri.parse("res://"+ MyApp.getAppContext().getPackageName() + "/" + R.mipmap.add_pic));
        }else {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(sdv, path, MyApp.screenWidth / 4,
                    MyApp.screenWidth / 4);
        }
        helper.a(R.id.publish_item_lose, new b_2.a_2())
                .a(R.id.publish_item_pic, new b_2.a_2());
    }
}
