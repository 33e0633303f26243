/*
 * Tag adapter that renders each hot keyword as a TextView inside a flow layout.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;
import android.widget.TextView;

import com.torbetro.mall.R;
import com.torbetro.mall.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SearchActivityKeywordAdapter extends TagAdapter {
    final SearchActivity activity;
    SearchActivityKeywordAdapter(SearchActivity activity, List hotKeywords) {
        super(hotKeywords);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // Items must be Strings; any other type fails this cast with ClassCastException.
        return createTagView(parent, position, (String) item);
    }

    public View createTagView(FlowLayout parent, int position, String keyword) {
        // Inflated against activity.historyFl rather than the parent argument, with attachToRoot
        // false, because the flow layout adds the returned view itself.
        TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.tv, activity.historyFl, false);
        AutoUtils.auto(tv);
        tv.setText(keyword);
        return tv;
    }
}
