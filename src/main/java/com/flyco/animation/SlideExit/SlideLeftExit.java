/*
 * Exit animation that moves a view 250 dp to the left, converted to pixels by screen density,
 * while fading it out; both animators run together.
 */
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class SlideLeftExit extends com.flyco.animation.BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, -250 * metrics.density),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0)
        );
    }
}
