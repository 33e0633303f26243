/*
 * One-shot layout callback that measures the horizontal distance between the first two indicator
 * points and stores it in the activity's pointSpacing for the page-scroll listener.
 */
package com.torbetro.mall.module.welcome;

import android.util.Log;
import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GuideActivity activity;

	GuideLayoutListener(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Removing itself first keeps the measurement to the first layout; it needs at least two
	 * points in llPoint, e.g. children at left 0 and 40 give a spacing of 40.
	 */
	@Override
	public void onGlobalLayout() {
		// 然后移除相应的监听器，
		this.activity.llPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// 测量指示点间距
		this.activity.pointSpacing = this.activity.llPoint.getChildAt(1).getLeft()
				- this.activity.llPoint.getChildAt(0).getLeft();
		Log.i("Main", this.activity.pointSpacing + "");
	}
}
