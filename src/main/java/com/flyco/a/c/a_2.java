package com.flyco.a.c;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class a_2 extends com.flyco.a.a_2 {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, -250 * metrics.density),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0)
        );
    }
}
