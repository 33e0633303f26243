/*
 * Binds each cart entry to one row of the cart list: name, quantity, select checkbox, formatted
 * sale price and product image. Rows come from the list passed to the constructor. Taps on six
 * child views go to the item-child listener set by the owner, which ShoppingFragment sets to
 * ItemChildClickListener.
 */
package com.torbetro.mall.module.shoppingcat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
public class CartAdapter extends BaseQuickAdapter<CatListJSON.ReturnObjectBean> {
    public CartAdapter(int layoutResId, List<CatListJSON.ReturnObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates without attaching to the parent so the RecyclerView can attach the row itself,
        // then lets AutoUtils.auto rescale it before returning.
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatListJSON.ReturnObjectBean item) {
        // Click registrations are repeated on every bind so that each row's name, quantity
        // buttons, checkbox, close button and picture report to the adapter's child listener. The
        // checkbox is then set from isSelect so that a reused row never shows the previous item's
        // check state.
        helper.setText(R.id.shopping_item_name, item.getName())
                .setText(R.id.shopping_item_num, item.getProductNum() + "")
                .setOnClickListener(R.id.shopping_item_add, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.shopping_item_name, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.shopping_item_reduce, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.shopping_item_box, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.shopping_item_close, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.shopping_item_pic, new BaseQuickAdapter.OnItemChildClickListener());
        ((CheckBox) helper.getView(R.id.shopping_item_box)).setChecked(item.isSelect);
        TextViewHelper.setPriceText((TextView) (helper.getView(R.id.shopping_item_salePrice)), item.getSalePrice());
        // Requests a square image one third of the screen width wide, e.g. 360 by 360 when
        // MyApp.screenWidth is 1080.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.shopping_item_pic), item.getPicture(),
                MyApp.screenWidth/3, MyApp.screenWidth/3);
    }

}
