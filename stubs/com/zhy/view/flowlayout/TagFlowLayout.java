// Stand-in for hongyang's flowlayout TagFlowLayout (com.zhy.view.flowlayout.TagFlowLayout): one tag view per adapter item, reports taps.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        buildTags();
    }

    @SuppressWarnings("unchecked")
    void buildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new TagClick(i));
            addView(tag);
        }
    }

    private class TagClick implements View.OnClickListener {
        private final int position;

        TagClick(int position) {
            this.position = position;
        }

        /**
         * A tap here only calls the listener, and its boolean return value is dropped. The
         * library's TagFlowLayout also toggles the tapped tag's selected state.
         */
        @Override
        public void onClick(View v) {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        }
    }
}
