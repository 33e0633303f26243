/*
 * PtrFrameLayout pull-to-refresh container that can send touch events around its own pull
 * handling. A GestureDetector, built with GestureStateListener, sees each event that is not
 * ACTION_UP. While horizontalMove is set, those events go to dispatchTouchEventSupper and not to
 * the normal dispatch. Each ACTION_UP resets the three flags and takes the normal path.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CusPtrFrameLayout extends PtrFrameLayout {
    private GestureDetector gestureDetector;
    private boolean disallowIntercept = false;
    boolean horizontalMove = false;
    boolean firstScroll = true;
    /**
     * Field initialisers run after the PtrFrameLayout constructor and before initGesture, so the
     * detector is always built with this listener already set.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureStateListener(this);

    public CusPtrFrameLayout(Context context) {
        super(context);
        initGesture();
    }

    public CusPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture();
    }

    public CusPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGesture();
    }

    private void initGesture() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The child's request is recorded before being passed up, so dispatchTouchEvent can see
        // whether a child has asked to keep the events.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only ACTION_UP resets the flags; a cancelled gesture leaves them set until the next UP
        // arrives.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            firstScroll = true;
            horizontalMove = false;
            disallowIntercept = false;
            return super.dispatchTouchEvent(e);
        } else {
            // The detector is the left operand, so it runs for every event that is not ACTION_UP;
            // both of the first two branches make the same call, so the path depends only on
            // horizontalMove as it stands after the detector has run.
            if (gestureDetector.onTouchEvent(e) && disallowIntercept && horizontalMove) {
                return dispatchTouchEventSupper(e);
            } else if (horizontalMove) {
                return dispatchTouchEventSupper(e);
            } else {
                return super.dispatchTouchEvent(e);
            }
        }
    }
}
