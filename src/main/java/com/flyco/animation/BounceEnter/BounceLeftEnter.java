/*
 * Entrance animation that slides a view in from the left with a bounce while fading it in. Both
 * animators run together on the inherited animator set.
 */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

public class BounceLeftEnter extends com.flyco.animation.BaseAnimatorSet {

    public BounceLeftEnter() {
        super();
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        // translationX starts 250 dp to the left (-250 * density pixels), overshoots to 30 px
        // right, swings back to -10 px and settles at 0. Alpha reaches 1 at the first keyframe
        // step and then holds.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationX", -250 * metrics.density, 30, -10, 0)
        );
    }
}
