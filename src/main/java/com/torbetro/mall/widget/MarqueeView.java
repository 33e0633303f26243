/*
 * ViewFlipper that shows a list of notice strings, one TextView each, and flips through them on a
 * timer using in and out animations. init reads the interval, animation duration, single-line
 * flag, text size, colour and gravity from XML attributes before any child exists. buildViews then
 * uses those values to rebuild every child from the current list. Each child is tagged with its
 * index, so getPosition and the click handler can report which notice is shown or tapped.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torbetro.mall.utils.AutoUtils;
import com.sunfusheng.marqueeview.DisplayUtil;
import com.sunfusheng.marqueeview.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private Context context;
    private List<String> notices;
    /**
     * True only when the XML sets an animation duration; otherwise the durations in the animation
     * resources are kept.
     */
    private boolean customDuration = false;
    /**
     * Defaults: a flip every 2000 ms, 500 ms animations (used only with customDuration), and 14 sp
     * opaque white text.
     */
    private int flipInterval = 2000;
    private int animDuration = 500;
    private int textSize = 14;
    private int textColor = 0xffffffff;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    ItemClickListener itemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        flipInterval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, flipInterval);
        customDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        singleLine = ta.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // The dimension arrives in pixels and is converted back to sp, because setTextSize on
            // the items takes sp.
            textSize = (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DisplayUtil.px2sp(this.context, textSize);
        }
        textColor = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // mvGravity 1 centres the text, 2 aligns it right and vertically centred, and any other
        // value keeps the left, vertically centred default.
        switch (ta.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL; // right
                break;
            default:
                break;
        }
        // Every attribute has already been read, since the TypedArray must not be used after
        // recycle.
        ta.recycle();

        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, com.torbetro.mall.R.anim.anim_marquee_in);
        // Both animations get the same custom duration, so the incoming and outgoing items move in
        // step.
        if (customDuration) animIn.setDuration(animDuration);
        this.setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, com.torbetro.mall.R.anim.anim_marquee_out);
        if (customDuration) animOut.setDuration(animDuration);
        this.setOutAnimation(animOut);
    }

    /**
     * Only the list reference is replaced; setNotices alone leaves the displayed views as they are
     * until buildViews runs.
     */
    public void showNotices(List<String> notices) {
        setNotices(notices);
        buildViews();
    }

    public boolean buildViews() {
        // Old children are removed first, so repeated calls never duplicate items; a null or empty
        // list leaves the flipper empty and returns false.
        this.removeAllViews();
        if (this.notices == null || this.notices.size() == 0) return false;
        for (int i = 0; i < notices.size(); i++) {
            String text = notices.get(i);
            TextView tv = createItemView(text, i);
            // Each handler captures its index and TextView at build time, so the position it
            // reports matches the list as it was when built.
            tv.setOnClickListener(new ItemClickHandler(this, i, tv));
            this.addView(tv);
        }

        // A single notice is shown without flipping; the timer starts only for two or more.
        if (notices.size() > 1) {
            startFlipping();
        }

        return true;
    }

    private TextView createItemView(String text, int i) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setText(text);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setSingleLine(singleLine);
        tv.setTag(i);
        AutoUtils.auto(tv);
        return tv;
    }

    public int getPosition() {
        // The index tag of the visible item is unboxed; with no children getCurrentView returns
        // null and this throws, so call it only after a build that returned true.
        return (int) this.getCurrentView().getTag();
    }

    public List<String> getNotices() {
        return this.notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /** Reports a tap on one notice to the item click listener, if one is set. */
    static class ItemClickHandler implements OnClickListener {
        final MarqueeView marqueeView;
        final int position;
        final TextView textView;

        ItemClickHandler(MarqueeView marqueeView, int position, TextView textView) {
            this.marqueeView = marqueeView;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after buildViews still receives taps.
            if (marqueeView.itemClickListener != null) {
                marqueeView.itemClickListener.onItemClick(position, textView);
            }
        }
    }

}
