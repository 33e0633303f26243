/*
 * Recycler adapter for product search results. convert fills each row with the name, a sold-count
 * label, two price fields and a picture. getItemView inflates every row and runs it through
 * AutoUtils.auto before it is bound.
 */
package com.torbetro.mall.module.search.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchListJSON.ReturnObjectBean.ListBean> {

    public SearchListAdapter(int layoutResId, List<SearchListJSON.ReturnObjectBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListJSON.ReturnObjectBean.ListBean item) {
        // The sell count is wrapped in the label text, so a count of 25 shows as 已售25件.
        helper.setText(R.id.search_item_name,item.getName())
                .setText(R.id.search_item_sellCount,"已售"+item.getSellCount()+"件");
        TextView tv1= (TextView) helper.getView(R.id.search_item_price);
        TextView tv2= (TextView) helper.getView(R.id.search_item_salePrice);
        // price goes through setStrikePriceText while salePrice uses setPriceText.
        TextViewHelper.setStrikePriceText(tv1,item.getPrice());
        TextViewHelper.setPriceText(tv2,item.getSalePrice());
        SimpleDraweeView draweeView= (SimpleDraweeView) helper.getView(R.id.search_item_pic);
        // Requests a square image one sixth of the screen width on each side, for example 1080 / 6
        // = 180 pixels.
        int imgSize = MyApp.screenWidth / 6;
        ImageLoader.getInstance().loadImage(draweeView,item.getPicture(),imgSize,imgSize);//load image

    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; the adapter attaches it later.
        View view=mLayoutInflater.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
