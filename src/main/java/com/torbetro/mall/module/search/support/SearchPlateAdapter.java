package com.torbetro.mall.module.search.support;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchPlateData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import java.util.List;

public class SearchPlateAdapter extends b_2<SearchPlateData.ReturnObjectBean.ListBean> {
    public SearchPlateAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g helper, SearchPlateData.ReturnObjectBean.ListBean item) {
        helper.a(R.id.title,item.getPlateName())
                .a(R.id.content,item.getDescription())
                .a(R.id.attention_num,item.getAttentionQty()+"")
                .a(R.id.post_num,item.getPostQty()+"");
        SimpleDraweeView draweeView= (SimpleDraweeView) helper.a(R.id.bbs_pic);
        String platePic=item.getPlatePic();
        // When platePic is empty, a bundled resource image is shown. Otherwise the picture loads
        // at a fixed 100 x 100, not at a screen-relative size like the other adapters.
        if(!StringUtils.isEmpty(platePic))
        {
            ImageLoader.getInstance().loadImage(draweeView,platePic,100,100);
        }else {
            // default plate picture from the app's resources
            draweeView.setImageURI(Uri.parse("res://"+MyApp.getAppContext().getPackageName()+"/"+R.mipmap.default_plate));
        }
    }

    @Override
    protected View a(int layoutResId, ViewGroup parent) {
        // The row is scaled by AutoUtils before it is returned.
        View view=d.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
