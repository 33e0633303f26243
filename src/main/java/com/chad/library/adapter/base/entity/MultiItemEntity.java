/*
 * Base for list items that carry an integer item type, read and changed through its getter and
 * setter. The class is Serializable.
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class MultiItemEntity implements Serializable {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int value) {
        this.itemType = value;
    }

}
