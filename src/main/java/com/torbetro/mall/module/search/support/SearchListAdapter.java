package com.torbetro.mall.module.search.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.List;

public class SearchListAdapter extends b_2<SearchListJSON.ReturnObjectBean.ListBean> {

    public SearchListAdapter(int layoutResId, List<SearchListJSON.ReturnObjectBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g helper, SearchListJSON.ReturnObjectBean.ListBean item) {
        // The sell count is wrapped in fixed text, e.g. 25 becomes 已售25件.
        helper.a(R.id.search_item_name,item.getName())
                .a(R.id.search_item_sellCount,"已售"+item.getSellCount()+"件");
        TextView tv1= (TextView) helper.a(R.id.search_item_price);
        TextView tv2= (TextView) helper.a(R.id.search_item_salePrice);
        // The original price gets the strike-through style and the sale price the plain price
        // style.
        TextViewHelper.setStrikePriceText(tv1,item.getPrice());
        TextViewHelper.setPriceText(tv2,item.getSalePrice());
        SimpleDraweeView draweeView= (SimpleDraweeView) helper.a(R.id.search_item_pic);
        // A square one sixth of the screen width, e.g. a 1080 px screen gives 180 x 180.
        int imgSize = MyApp.screenWidth / 6;
        ImageLoader.getInstance().loadImage(draweeView,item.getPicture(),imgSize,imgSize);//load image

    }
    @Override
    protected View a(int layoutResId, ViewGroup parent) {
        View view=d.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
