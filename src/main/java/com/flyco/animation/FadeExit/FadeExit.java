/*
 * Exit animation that fades a view from fully opaque to transparent over the inherited duration
 * field.
 */
package com.flyco.animation.FadeExit;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeExit extends com.flyco.animation.BaseAnimatorSet {
    
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(duration)
        );
    }
}
