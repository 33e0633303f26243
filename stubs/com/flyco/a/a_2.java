// Stand-in for FlycoDialog's animation base (com.flyco.a.a_2): plays a subclass's AnimatorSet on a view.
package com.flyco.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class a_2 {

    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;
    public Animator.AnimatorListener listener;

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(new b_2(this));
        }
        animatorSet.start();
    }
}
