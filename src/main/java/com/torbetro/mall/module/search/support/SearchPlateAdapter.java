/*
 * Recycler adapter for plate search results. Each row shows the plate name, description, attention
 * and post counts, and the plate picture. An empty picture string falls back to a default image
 * bundled in the app's resources.
 */
package com.torbetro.mall.module.search.support;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchPlateData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import java.util.List;

public class SearchPlateAdapter extends BaseQuickAdapter<SearchPlateData.ReturnObjectBean.ListBean> {
    public SearchPlateAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPlateData.ReturnObjectBean.ListBean item) {
        helper.setText(R.id.title,item.getPlateName())
                .setText(R.id.content,item.getDescription())
                .setText(R.id.attention_num,item.getAttentionQty()+"")
                .setText(R.id.post_num,item.getPostQty()+"");
        SimpleDraweeView draweeView= (SimpleDraweeView) helper.getView(R.id.bbs_pic);
        String platePic=item.getPlatePic();
        if(!StringUtils.isEmpty(platePic))
        {
            // Remote pictures are requested at a fixed 100 by 100, not scaled to the screen as in
            // the other search adapters.
            ImageLoader.getInstance().loadImage(draweeView,platePic,100,100);
        }else {
            // default plate picture from the app's resources
            draweeView.setImageURI(Uri.parse("res://"+MyApp.getAppContext().getPackageName()+"/"+R.mipmap.default_plate));
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The row takes the parent's layout params without being attached, then gets the
        // AutoUtils.auto pass.
        View view=mLayoutInflater.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
