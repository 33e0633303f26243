/*
 * Holds one home feed row: a type code from the base entity, a title used by section rows, and a
 * content object whose class depends on the type.
 */
package com.torbetro.mall.module.home.feed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeItem extends MultiItemEntity {
    private Object content;
    private String title;
    // 为 true 时隐藏 bbs_footView
    public boolean showFooter = false;

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
