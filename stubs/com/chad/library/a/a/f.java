// Stand-in for the list-adapter base library's section adapter: a(g,T) binds section headers, b(g,T) the items.
package com.chad.library.a.a;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class f<T extends com.chad.library.a.a.b.b_2> extends b_2<T> {
    static final int SECTION_HEADER_VIEW = 0x10000444;
    private final int sectionHeadResId;

    public f(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    /** Binds an item row. */
    protected abstract void b(g helper, T item);

    @Override
    int rowType(int index) {
        return e.get(index).isHeader ? SECTION_HEADER_VIEW : super.rowType(index);
    }

    @Override
    View createRow(ViewGroup parent, int viewType) {
        return viewType == SECTION_HEADER_VIEW ? a(sectionHeadResId, parent) : super.createRow(parent, viewType);
    }

    @Override
    void bindRow(g holder, T item) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            a(holder, item);
        } else {
            b(holder, item);
        }
    }

    @Override
    boolean fullSpan(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.fullSpan(viewType);
    }
}
