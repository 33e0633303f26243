/*
 * Recycler adapter for member search results. It binds each member's image and view name, and
 * getItemView inflates every row and passes it through AutoUtils.auto.
 */
package com.torbetro.mall.module.search.support;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchMemberData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;

import java.util.List;

public class SearchMemberAdapter extends BaseQuickAdapter<SearchMemberData.ReturnObjectBean.ListBean> {
    /**
     * The raw List is handed to the base class unchecked, so it must hold
     * SearchMemberData.ReturnObjectBean.ListBean items or convert fails with a ClassCastException.
     */
    public SearchMemberAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMemberData.ReturnObjectBean.ListBean item) {
        SimpleDraweeView draweeView= (SimpleDraweeView) helper.getView(R.id.search_item_pic);
        // The requested size is a seventh of the screen width on each side, and integer division
        // makes 1080 / 7 = 154.
        ImageLoader.getInstance().loadImage(draweeView,
                item.getUserImage(),
                MyApp.screenWidth/7,
                MyApp.screenWidth/7);
        helper.setText(R.id.search_item_name,item.getViewName());
    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view=mLayoutInflater.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
