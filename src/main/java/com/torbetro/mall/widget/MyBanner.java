/*
 * BGABanner that, after setParentView has been called, asks that parent not to intercept touch
 * events on every event it sees except ACTION_UP. A scrolling parent therefore leaves the banner's
 * swipes to it. The request is repeated in dispatch, interception and touch handling, and without
 * a parent the class acts as a plain BGABanner.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

public class MyBanner extends BGABanner {
    private ViewGroup parentView;

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No request is made on ACTION_UP, where the framework clears the flag at the end of a
        // gesture; getAction() is compared unmasked, so pointer down and up events also make the
        // request.
        if(parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            parentView.requestDisallowInterceptTouchEvent( true );
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            parentView.requestDisallowInterceptTouchEvent( true );
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(parentView != null && ev.getAction() != MotionEvent.ACTION_UP) {
            parentView.requestDisallowInterceptTouchEvent( true );
        }
        return super.onInterceptTouchEvent(ev);
    }
}
