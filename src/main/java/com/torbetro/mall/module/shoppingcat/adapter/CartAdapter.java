package com.torbetro.mall.module.shoppingcat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CatListJSON;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.List;

/**
 * 购物车列表
 */
public class CartAdapter extends b_2<CatListJSON.ReturnObjectBean> {
    /**
     * Row layout and the items list are passed straight to the base adapter.
     */
    public CartAdapter(int layoutResId, List<CatListJSON.ReturnObjectBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each row goes through AutoUtils.auto, the same scaling ShoppingFragment applies to its
     * header view.
     */
    @Override
    protected View a(int layoutResId, ViewGroup parent) {
        View view = d.inflate(layoutResId, parent, false);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void a(g helper, CatListJSON.ReturnObjectBean item) {
        helper.a(R.id.shopping_item_name, item.getName())
                .a(R.id.shopping_item_num, item.getProductNum() + "")
                .a(R.id.shopping_item_add, new b_2.a_2())
                .a(R.id.shopping_item_name, new b_2.a_2())
                .a(R.id.shopping_item_reduce, new b_2.a_2())
                .a(R.id.shopping_item_box, new b_2.a_2())
                .a(R.id.shopping_item_close, new b_2.a_2())
                .a(R.id.shopping_item_pic, new b_2.a_2());
        ((CheckBox) helper.a(R.id.shopping_item_box)).setChecked(item.isSelect);
        TextViewHelper.setPriceText((TextView) (helper.a(R.id.shopping_item_salePrice)), item.getSalePrice());
        // The picture is requested square at a third of the screen width, e.g. 360x360 on a
        // 1080-wide screen.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.a(R.id.shopping_item_pic), item.getPicture(),
                MyApp.screenWidth/3, MyApp.screenWidth/3);
    }

}
