// Stand-in for sunfusheng's MarqueeView DisplayUtil (com.sunfusheng.marqueeview.DisplayUtil): pixel to sp conversion.
package com.sunfusheng.marqueeview;

import android.content.Context;

public class DisplayUtil {

    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }
}
