package com.flyco.a;

import android.animation.Animator;

class b_2 implements Animator.AnimatorListener {

    final a_2 a;

    b_2(a_2 animator) {
        this.a = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        a.listener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        a.listener.onAnimationRepeat(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        a.listener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        a.listener.onAnimationCancel(animation);
    }
}
