/*
 * Binds product search results to cells of the classify screen's grid. Each cell's view is
 * inflated and passed through AutoUtils, then given the product's name and a picture loaded
 * through ImageLoader.
 */
package com.torbetro.mall.module.classify.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchListJSON.ReturnObjectBean.ListBean> {


    public SearchResultAdapter(int layoutResId, List<SearchListJSON.ReturnObjectBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View item = mLayoutInflater.inflate(layoutResId, parent, false);
        // AutoUtils runs once per inflated view here, not in convert, so a reused cell is not
        // processed again.
        AutoUtils.auto(item);
        return item;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListJSON.ReturnObjectBean.ListBean item) {
        helper.setText(R.id.classify_right_item_title,item.getName());
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.classify_right_item_pic);
        // The picture is requested at a quarter of the screen width on each side; for example, a
        // 1080-pixel-wide screen gives 270 by 270.
        ImageLoader.getInstance().loadImage(simpleDraweeView,item.getPicture(),MyApp.screenWidth/4,MyApp.screenWidth/4);
    }
}
