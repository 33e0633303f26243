package com.torbetro.mall.model.data;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MallData extends SectionEntity {

    /**
     * The placement flags start as isLeft true and isTop and isBottom false; nothing in this class
     * changes them.
     */
    public boolean isLeft = true;
    public boolean isBottom = false;
    public boolean isTop = false;
    public MallData(Object o) {
        super(o);
    }

    public MallData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    private String title;
    /**
     * Set only through setBen; it stays null for header entries unless a caller assigns it.
     */
    private MallJSONData.ReturnObjectBean ben;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MallJSONData.ReturnObjectBean getBen() {
        return ben;
    }

    public void setBen(MallJSONData.ReturnObjectBean ben) {
        this.ben = ben;
    }

}
