package com.torbetro.mall.module.classify.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.g;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CatalogsJSON;
import com.torbetro.mall.utils.AutoUtils;

import java.util.List;

/**
 * Left-hand catalog list for the classify screen. It tracks which row is selected, starting at row
 * 0.
 */
public class CatalogAdapter extends b_2<CatalogsJSON.ReturnObjectBean> {

    private boolean headerStyled;
    private int selectedPosition = 0;

    public CatalogAdapter(int layoutResId, List<CatalogsJSON.ReturnObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View a(int layoutResId, ViewGroup parent) {
        // Views are inflated without attaching them to the parent. AutoUtils then scales them to
        // the screen.
        View item = d.inflate(layoutResId, parent, false);
        AutoUtils.auto(item);
        return item;
    }

    @Override
    protected void a(g helper, CatalogsJSON.ReturnObjectBean item) {
        // Selected colours (red on white) go only to the first item ever bound. This matches
        // selectedPosition starting at 0. The flag never resets.
        if (!headerStyled) {
            headerStyled = true;
            TextView title = (TextView) helper.a(R.id.classify_left_item_text);
            title.setBackgroundColor(Color.parseColor("#ffffff"));
            title.setTextColor(Color.parseColor("#c8142d"));
        }
        helper.a(R.id.classify_left_item_text, item.getSysTypeName());
    }

    /**
     * Only stores the index. Row colours are changed by the click listener, not here.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
