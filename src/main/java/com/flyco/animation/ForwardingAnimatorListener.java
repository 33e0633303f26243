/*
 * Animator listener that passes each of the four callbacks straight on to the listener stored in
 * the given BaseAnimatorSet. That field is read at every callback, so the set's listener can be
 * assigned after this object is built, but it must be non-null by the time events fire.
 */
package com.flyco.animation;

import android.animation.Animator;

class ForwardingAnimatorListener implements Animator.AnimatorListener {

    final BaseAnimatorSet baseAnimatorSet;

    ForwardingAnimatorListener(BaseAnimatorSet animator) {
        this.baseAnimatorSet = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        baseAnimatorSet.listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        baseAnimatorSet.listener.onAnimationRepeat(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        baseAnimatorSet.listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        baseAnimatorSet.listener.onAnimationCancel(animation);
    }
}
