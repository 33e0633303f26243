// Stand-in for the list-adapter base library's multi-type adapter (layout per entity item type).
package com.chad.library.a.a;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class a_2<T extends com.chad.library.a.a.b.a_2> extends b_2<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<T> data) {
        super(0, data);
    }

    /** Pairs an item type with its row layout. */
    protected void a(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    int rowType(int index) {
        return e.get(index).a();
    }

    @Override
    View createRow(ViewGroup parent, int viewType) {
        return a(layouts.get(viewType), parent);
    }
}
