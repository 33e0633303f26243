package com.torbetro.mall.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Loads pictures into SimpleDraweeViews through Fresco. A url may also be a local file path.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** Loads the picture decoded at about width x height pixels. */
    public void loadImage(SimpleDraweeView view, String url, int width, int height) {
        loadImage(view, toUri(url), width, height);
    }

    public void loadImage(SimpleDraweeView view, Uri uri, int width, int height) {
        if (uri == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    /** Loads the picture at its own size; the view takes the picture's aspect ratio once it arrives. */
    public void loadImage(SimpleDraweeView view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setControllerListener(new ImageLayoutListener(this, view))
                .setUri(toUri(url))
                .build());
    }

    private static Uri toUri(String url) {
        if (url == null) {
            return null;
        }
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }
}
