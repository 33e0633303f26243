/*
 * ScrollView that takes a touch gesture for itself once the finger has moved vertically more than
 * the system touch slop from where it went down. Horizontal movement is not measured here. In
 * every other case interception is left to ScrollView's own logic.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScroll extends ScrollView {
    private int touchSlop;
    private int lastDownX;
    private int lastDownY;

    public MyScroll(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled touch slop is the distance in pixels, adjusted for screen density, that a touch
        // may drift before it counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates of the press are stored; only the y value is compared when
                // the finger moves.
                lastDownX = (int) ev.getRawX();
                lastDownY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 px and a press at y 500, a move to 517 intercepts, while 516
                // falls through to ScrollView.
                int moveY = (int) ev.getRawY();
                // intercept vertical drags beyond the touch slop
                if (Math.abs(moveY - lastDownY) > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
