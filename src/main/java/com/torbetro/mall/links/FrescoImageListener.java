/*
 * Ties a GalleryFinal image view to a Fresco DraweeHolder. Attach and detach events from the view
 * go straight to the holder. When the view draws, it shows the holder's top-level drawable, or the
 * placeholder if the hierarchy has none yet.
 */
package com.torbetro.mall.links;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.facebook.drawee.view.DraweeHolder;

class FrescoImageListener implements GFImageView.OnImageViewListener {
	private final FrescoImageLoader owner;
	private final DraweeHolder holder;
	private final GFImageView view;
	private final Drawable placeholder;

	FrescoImageListener(FrescoImageLoader owner, DraweeHolder holder, GFImageView view, Drawable placeholder) {
		this.owner = owner;
		this.holder = holder;
		this.view = view;
		this.placeholder = placeholder;
	}

	@Override
	public void onDetach() {
		holder.onDetach();
	}

	@Override
	public void onAttach() {
		holder.onAttach();
	}

	@Override
	public boolean verifyDrawable(Drawable drawable) {
		// The view accepts invalidation callbacks only for the holder's current top-level
		// drawable, so Fresco's fade and progress updates can redraw it.
		return drawable == holder.getHierarchy().getTopLevelDrawable();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Runs on every draw and sets the image again each time.
		Drawable drawable = holder.getHierarchy().getTopLevelDrawable();
		if(drawable == null){
			drawable = placeholder;
			view.setImageDrawable(drawable);
		}else{
			view.setImageDrawable(drawable);
		}
	}
}
