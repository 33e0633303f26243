/*
 * Loads local image files into GalleryFinal image views through Fresco. Each display call builds a
 * new DraweeHolder with a 300 ms fade, the caller's default drawable as both placeholder and
 * failure image, and a progress bar. It then hands the holder to a FrescoImageListener, which
 * links the holder to the view's attach, detach and draw calls. The path becomes a file-scheme URI
 * request with a 300x300 resize. The resulting controller is set on the holder, and Fresco submits
 * it once the holder is attached.
 */
package com.torbetro.mall.links;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoImageLoader implements ImageLoader {
	/**
	 * Supplies the resources and the holder context for every display call in place of the
	 * activity argument.
	 */
	private Context context;

	public FrescoImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * The decode size comes from the fixed ResizeOptions below, not from the width and height
	 * arguments.
	 */
	@Override
	public void displayImage(Activity activity, String path,
	                      GFImageView imageView, Drawable defaultDrawable,
	                      int width, int height) {

		Resources resources = context.getResources();
		// Create a holder
		DraweeHolder holder = DraweeHolder.create(new
			        GenericDraweeHierarchyBuilder(resources)
			                .setFadeDuration(300)
			                .setPlaceholderImage(defaultDrawable)
			                .setFailureImage(defaultDrawable)
			                .setProgressBarImage(new ProgressBarDrawable())
			                .build(), context);
		imageView.setOnImageViewListener(new FrescoImageListener(this ,holder, imageView, defaultDrawable)); // forward to the Holder

        // Build the request for the local file
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme("file").path(path).build())
                .setResizeOptions(new ResizeOptions(300, 300))
                        .build();

		// Load a new request
		PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
			        .setOldController(holder.getController());
            // The controller is built from the holder's current controller passed as the old one,
            // plus the file request.
            DraweeController controller = builder.setImageRequest(imageRequest).build();
        holder.setController(controller);
	}

	@Override
	public void clearMemoryCache() {

	}
}
