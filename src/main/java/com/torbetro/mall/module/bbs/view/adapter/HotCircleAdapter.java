/*
 * Single-layout list adapter for hot circles. Each row shows the circle's name and its picture,
 * loaded at 100x100, or the bundled default plate image when the picture path is empty.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import java.util.List;

public class HotCircleAdapter extends BaseQuickAdapter<CircleData.ReturnObjectBean.ListBean> {

    public HotCircleAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Rows are inflated and passed through AutoUtils.auto the same way as in BbsMultiAdapter,
        // so both lists treat their layouts alike.
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.ReturnObjectBean.ListBean item) {
        helper.setText(R.id.recommend_circle_name, item.getPlateName());

        SimpleDraweeView pic = (SimpleDraweeView) helper.getView(R.id.bbs_pic);
        // The else branch matters when a row is reused: a recycled row that showed another
        // circle's picture switches to the default image instead of keeping the old one.
        if (!StringUtils.isEmpty(item.getPlatePic())) {
            ImageLoader.getInstance().loadImage(pic, item.getPlatePic(), 100, 100);
        } else {
            pic.setImageURI(Uri.parse("res://" + MyApp.getAppContext().getPackageName() + "/" + R.mipmap.default_plate));
        }
    }

}
