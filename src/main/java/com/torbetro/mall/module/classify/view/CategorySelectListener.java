/*
 * Switches the selected category when a row in the left list is tapped. Products for the new
 * category are loaded, the tapped row is recoloured, the old row is rebound, and the indicator
 * view slides to the new row. The adapter's selected position is updated last, because both the
 * rebind and the animation need the old index.
 */
package com.torbetro.mall.module.classify.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CategorySelectListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final ClassifyActivity activity;

    CategorySelectListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position != activity.catalogAdapter.getSelectedPosition()) {
            // The first tap sizes the indicator from the tapped row's height, which is taken as
            // the height of every row. Its width is a twenty-first of that height; for example, an
            // 84-pixel row gives a 4-pixel width.
            if (!activity.indicatorSized) {
                activity.indicatorSized = true;
                activity.indicatorHeight = view.getHeight();
                activity.indicator.setLayoutParams(new FrameLayout.LayoutParams(activity.indicatorHeight / 21, activity.indicatorHeight));
            }
            activity.loadProducts(position);
            TextView selectTxt = (TextView) ((ViewGroup) view).getChildAt(0);
            selectTxt.setTextColor(Color.parseColor("#c8142d"));
            selectTxt.setBackgroundColor(Color.parseColor("#ffffff"));

            // The old row is rebound in the list's colours, whether it is on screen or not.
            activity.catalogAdapter.notifyItemChanged(activity.catalogAdapter.getSelectedPosition());

            // The indicator moves on Y from old index times row height to new index times row
            // height. For example, with 84-pixel rows, going from row 0 to row 3 moves it from 0
            // to 252.
            TranslateAnimation animation = new TranslateAnimation(0, 0, activity.indicatorHeight * activity.catalogAdapter.getSelectedPosition(), activity.indicatorHeight * position);
            animation.setFillAfter(true);   // 动画执行完后是否停留在执行完的状态
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(500);

            activity.indicator.startAnimation(animation);
            activity.catalogAdapter.setSelectedPosition(position);
        }
    }
}
