// Stand-in for GalleryFinal's image loader interface (cn.finalteam.galleryfinal.ImageLoader): the app's way of showing a local picture in a GFImageView.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    /** Shows the picture at path in imageView, sized width x height, with defaultDrawable until it is ready. */
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    /** Releases the loader's memory cache. */
    void clearMemoryCache();
}
