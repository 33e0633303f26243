/*
 * Sizes a Fresco drawee after its image finishes loading, using the decoded image's dimensions.
 */
package com.torbetro.mall.utils;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * One instance is bound to one view. The parent loader is stored but not used in this class.
 */
class ImageLayoutListener extends BaseControllerListener{
    final ImageLoader parent;
    final SimpleDraweeView imageView;

    ImageLayoutListener(ImageLoader loader,SimpleDraweeView imageView){
        this.parent=loader;
        this.imageView=imageView;
    }
    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
        // The untyped Object from the base listener is cast to ImageInfo before layout is applied.
        applyImageLayout(id, (ImageInfo) imageInfo, anim);
    }
    public void applyImageLayout(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
        // A null imageInfo gives width 0 here.
        int width = imageInfo != null ? imageInfo.getWidth() : 0;
        FrameLayout.LayoutParams params;
        // wide images fill the parent width
        if (width >= 672) {
            width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        Log.e("11111", "onFinalImageSet: " + width + "==" + (imageInfo != null ? imageInfo.getHeight() : 0));
        // Height wraps, and the aspect ratio set below then decides the drawn height from the
        // width. The fixed top margin is 36 px.
        params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 36;
        imageView.setLayoutParams(params);
        imageView.setAspectRatio((float) imageInfo.getWidth() / (float) imageInfo.getHeight());
        AutoUtils.auto(imageView);
        Log.e("2222", "" + imageView.getWidth() + "----" + imageView.getHeight());
    }
}
