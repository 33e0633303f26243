// Stand-in for the list-adapter base library's multi-type adapter (layout per entity item type).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends com.chad.library.adapter.base.entity.MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Pairs an item type with its row layout. */
    protected void addItemType(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    int rowType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    View createRow(ViewGroup parent, int viewType) {
        return getItemView(layouts.get(viewType), parent);
    }
}
