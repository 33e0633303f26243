/*
 * Binds each selected photo into one grid cell. A photo with no path becomes the add-picture
 * placeholder, with its remove button hidden. Any other photo is loaded at a quarter of the screen
 * width, with the remove button shown. Taps on the picture and on the remove button go through the
 * base adapter's item-child click mechanism, so the hosting screen decides what each tap does.
 */
package com.torbetro.mall.module.bbs.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;

import java.util.List;

public class PublishPicAdapter extends BaseQuickAdapter<cn.finalteam.galleryfinal.model.PhotoInfo> {
    public PublishPicAdapter(int res, List<cn.finalteam.galleryfinal.model.PhotoInfo> datas) {
        super(res, datas);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutResId,
                parent, false);
        // Scales each newly inflated cell to the screen once, before any holder reuses it.
        AutoUtils.auto(view);
        return view;
    }
    @Override
    protected void convert(BaseViewHolder helper, cn.finalteam.galleryfinal.model.PhotoInfo item) {
        SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.publish_item_pic);
        View iv = helper.getView(R.id.publish_item_lose);
        String path = item.getPhotoPath();
        if (item.getPhotoPath() == null) {
            // item without a picture: show the placeholder image and hide the remove button
            iv.setVisibility(View.GONE);
            sdv.setImageURI(Uri.parse("res://"+ MyApp.getAppContext().getPackageName() + "/" + R.mipmap.add_pic));
        }else {
            iv.setVisibility(View.VISIBLE);
            // The decode size is a quarter of the screen width in both directions; on a
            // 1080-pixel-wide screen the image is requested at 270x270.
            ImageLoader.getInstance().loadImage(sdv, path, MyApp.screenWidth / 4,
                    MyApp.screenWidth / 4);
        }
        // Both views are registered on every bind, placeholder included, so a tap on the
        // placeholder reaches the same child-click listener as a tap on a real photo.
        helper.setOnClickListener(R.id.publish_item_lose, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.publish_item_pic, new BaseQuickAdapter.OnItemChildClickListener());
    }
}
