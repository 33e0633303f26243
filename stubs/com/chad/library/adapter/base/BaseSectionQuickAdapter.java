// Stand-in for the list-adapter base library's section adapter: convertHead(BaseViewHolder,T) binds section headers, convert(BaseViewHolder,T) the items.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends com.chad.library.adapter.base.entity.SectionEntity> extends BaseQuickAdapter<T> {
    static final int SECTION_HEADER_VIEW = 0x10000444;
    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    /** Binds a section header row. */
    protected abstract void convertHead(BaseViewHolder helper, T item);

    @Override
    int rowType(int index) {
        return mData.get(index).isHeader ? SECTION_HEADER_VIEW : super.rowType(index);
    }

    @Override
    View createRow(ViewGroup parent, int viewType) {
        return viewType == SECTION_HEADER_VIEW ? getItemView(sectionHeadResId, parent) : super.createRow(parent, viewType);
    }

    @Override
    void bindRow(BaseViewHolder holder, T item) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }

    @Override
    boolean fullSpan(int viewType) {
        return viewType == SECTION_HEADER_VIEW || super.fullSpan(viewType);
    }
}
