/*
 * Shows a full-screen swipeable first-run guide, one image page per entry in guideImageIds, with a
 * red indicator that slides along a row of points as pages scroll, and leaves for the main tab
 * screen when the last page is tapped. initData builds all page views up front plus one point per
 * page. GuideLayoutListener measures the gap between the first two points after layout and writes
 * it to pointSpacing. GuidePageChangeListener multiplies that gap by the scroll position to place
 * redPoint. The adapter serves the prebuilt views from guideViews instead of inflating per page.
 */
package com.torbetro.mall.module.welcome;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AbstractActivity {

	/**
	 * The array length sets both the page count and the number of indicator points.
	 */
	private final int[] guideImageIds = new int[] { R.mipmap.default1, R.mipmap.default2,
			R.mipmap.default3, R.mipmap.default4 };

	@BindView(R.id.vg_guide)
	ViewPager viewPager;
	@BindView(R.id.ll_point)
	LinearLayout llPoint;
	@BindView(R.id.red_point)
	View redPoint;

	private List<SimpleDraweeView> guideViews;
	/**
	 * Package-private so GuideLayoutListener can write it; it stays 0 until the first layout pass,
	 * so the red point does not move before then.
	 */
	int pointSpacing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On API 21+ the window draws behind transparent status and navigation bars; the
		// translucent flags are cleared first because bar colours only apply without them.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			window.getDecorView().setSystemUiVisibility(flags);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	public void initData() {
		guideViews = new ArrayList<>();
		// 设置引导页
		for (int i = 0; i < guideImageIds.length; i++) {
			Uri uri = Uri.parse("res://" + getPackageName() + "/" + guideImageIds[i]);
			// With a null parent the XML root's layout params are dropped, so match-parent params
			// are set on the next statement.
			SimpleDraweeView sdv = (SimpleDraweeView) getLayoutInflater().inflate(
					R.layout.guide_img, null);
			sdv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			sdv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().loadImage(sdv, uri, MyApp.screenWidth, MyApp.screenHeight);
			AutoUtils.auto(sdv);
			guideViews.add(sdv);
		}

		// 添加指示点，布局完成后测量间距
		for (int i = 0; i < guideImageIds.length; i++) {
			View shape_point = getLayoutInflater().inflate(R.layout.shape_point, llPoint, false);
			// Only the first point loses its left margin so the row starts flush; later points
			// keep the margin that the spacing measurement picks up.
			if (i == 0) {
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shape_point
						.getLayoutParams();
				layoutParams.leftMargin = 0;
			}
			AutoUtils.auto(shape_point);
			llPoint.addView(shape_point);
		}
		// Child positions are unknown until layout, so the spacing is measured in a one-shot
		// layout listener.
		llPoint.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));

		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.addOnPageChangeListener(new GuidePageChangeListener());

		// Only the last page gets a click handler.
		SimpleDraweeView simpleDraweeView = guideViews.get(guideViews.size() - 1);
		simpleDraweeView.setOnClickListener(new GuideClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewPager.removeAllViews();
		guideViews.clear();
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// With pointSpacing 40 and the user halfway from page 1 to page 2 (position 1, offset
			// 0.5), the left margin becomes 60 px; the int cast drops fractions.
			int size = (int) (pointSpacing * (position + positionOffset));
			RelativeLayout.LayoutParams redPointLayoutParams = (RelativeLayout.LayoutParams) redPoint
					.getLayoutParams();
			redPointLayoutParams.leftMargin = size;
			redPoint.setLayoutParams(redPointLayoutParams);
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are the views themselves, so instantiateItem returns the view it added and
			// identity comparison suffices.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(guideViews.get(position));
			return guideViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

}
