/*
 * EditText that shows a clear icon at its right edge while it has text and focus, and empties
 * itself when that icon is tapped. A ClearIconWatcher is attached for text changes. Gaining focus
 * calls updateClearIcon, which shows the drawable only for non-empty text, and losing focus always
 * removes the drawable.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torbetro.mall.R;

public class EditTextWithDelete extends EditText implements android.view.View.OnFocusChangeListener{

    private Drawable clearDrawable;
    private Context context;

    public EditTextWithDelete(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        clearDrawable = context.getResources().getDrawable(R.drawable.close);

        addTextChangedListener(new ClearIconWatcher(this));
        setOnFocusChangeListener(this);

        // Run once at construction, so a field that gets text from XML starts with the icon shown.
        updateClearIcon();
    }

    final void updateClearIcon() {
        // setCompoundDrawablesWithIntrinsicBounds also sets the drawable's bounds to its intrinsic
        // size, and onTouchEvent reads those bounds for the icon height.
        if (length() == 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable,
                    null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // x must lie inside the right drawable area: past width minus total right padding
            // (drawable plus padding) and before the plain padding, e.g. width 300, total right
            // padding 60 and padding 10 give 240 < x < 290; with no icon shown both limits are
            // equal, so no tap clears.
            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                    && (x < (getWidth() - getPaddingRight()));

            int drawableHeight = clearDrawable.getBounds().height();
            int eventY = (int)event.getY();
            int viewHeight = getHeight();
            // The icon is taken as vertically centred: with a view height of 100 and a drawable
            // height of 40, y is 30, and a tap counts when 30 < eventY < 70.
            int y = (viewHeight - drawableHeight)/2;
            boolean isInnerHeight = (eventY > y) && (eventY < ( y + drawableHeight));
            if (isInnerWidth && isInnerHeight) {
                setText("");
            }
        }

        // The event still goes to EditText afterwards, so cursor placement and focus work as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            updateClearIcon();
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
