package com.torbetro.mall.module.bbs.view.adapter;

import com.chad.library.a.a.b.a_2;

/**
 * Row for BbsMultiAdapter. The runtime type of itemData follows the row type.
 */
public class BbsItemEntity extends a_2 {
    private Object itemData;

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }
}
