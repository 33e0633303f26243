package com.torbetro.mall.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Classifies a gesture on its first scroll: a mainly horizontal move goes straight to the
 * children (e.g. a banner), a vertical one stays with pull-to-refresh. The layout resets both
 * flags on ACTION_UP.
 */
class GestureStateListener extends GestureDetector.SimpleOnGestureListener {
    final CusPtrFrameLayout layout;

    GestureStateListener(CusPtrFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (layout.firstScroll) {
            layout.firstScroll = false;
            layout.horizontalMove = Math.abs(distanceX) > Math.abs(distanceY);
        }
        return layout.horizontalMove;
    }
}
