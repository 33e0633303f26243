/*
 * setSize stores two static ratios that every later auto call reads, so it must run first; with
 * the default of 1 nothing changes. auto walks the tree depth-first from a view or from the
 * activity's content view and rewrites each view in place, so running it twice on the same views
 * scales them twice.
 */
package com.torbetro.mall.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales layouts drawn for a design screen (e.g. 720x1154 px) to the real screen: sizes,
 * margins and paddings by the width or height ratio, text sizes by the width ratio.
 */
public class AutoUtils {

    private static float scaleX = 1f;
    private static float scaleY = 1f;

    public static void setSize(Activity activity, boolean hasStatusBar, int designWidth, int designHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (hasStatusBar) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the status bar height is not found by name, height stays at the full screen
            // height.
            if (id > 0) {
                height -= activity.getResources().getDimensionPixelSize(id);
            }
        }
        // For a 1080 px wide screen and a designWidth of 720, scaleX is 1080 / 720 = 1.5.
        scaleX = (float) width / designWidth;
        scaleY = (float) height / designHeight;
    }

    public static void auto(Activity activity) {
        auto(activity.findViewById(android.R.id.content));
    }

    public static void auto(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scale(lp.width, scaleX);
            lp.height = scale(lp.height, scaleY);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scale(mlp.leftMargin, scaleX);
                mlp.rightMargin = scale(mlp.rightMargin, scaleX);
                mlp.topMargin = scale(mlp.topMargin, scaleY);
                mlp.bottomMargin = scale(mlp.bottomMargin, scaleY);
            }
            // Setting the params back makes the view apply the changed sizes.
            view.setLayoutParams(lp);
        }
        view.setPadding(scale(view.getPaddingLeft(), scaleX), scale(view.getPaddingTop(), scaleY),
                scale(view.getPaddingRight(), scaleX), scale(view.getPaddingBottom(), scaleY));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // getTextSize returns pixels, so setting the size in px keeps the units the same; 24
            // px becomes 36 px at a scaleX of 1.5.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scaleX);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    /** MATCH_PARENT, WRAP_CONTENT and 0 stay; a positive size never drops below 1 px. */
    private static int scale(int size, float factor) {
        if (size <= 0) {
            return size;
        }
        // Rounding can reach 0 for small sizes: 1 px at a factor of 0.4 gives 0.4, which rounds to
        // 0, and max lifts it back to 1.
        return Math.max(1, Math.round(size * factor));
    }
}
