/*
 * Multi-type row: the inherited item type picks the layout, and itemData carries that row's
 * payload object.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BbsItemEntity extends MultiItemEntity {
    private Object itemData;

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }
}
