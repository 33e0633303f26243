package com.flyco.a.b;

import android.animation.ObjectAnimator;
import android.view.View;

public class a_2 extends com.flyco.a.a_2 {
    
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(duration)
        );
    }
}
