package com.flyco.a.a;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class a_2 extends com.flyco.a.a_2 {

    public a_2() {
        super();
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationX", -250 * metrics.density, 30, -10, 0)
        );
    }
}
