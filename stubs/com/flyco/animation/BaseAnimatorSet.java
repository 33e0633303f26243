// Stand-in for FlycoDialog's animation base (com.flyco.animation.BaseAnimatorSet): plays a subclass's AnimatorSet on a view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;
    public Animator.AnimatorListener listener;

    public abstract void setAnimation(View view);

    /**
     * Plays on the view as it stands; the library first resets the view's alpha, scale,
     * translation and rotation before it builds the animation.
     */
    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(new ForwardingAnimatorListener(this));
        }
        animatorSet.start();
    }
}
