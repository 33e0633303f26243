package com.torbetro.mall.module.classify.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CatalogsJSON;
import com.torbetro.mall.utils.AutoUtils;

import java.util.List;

/**
 * Left-hand catalog list for the classify screen. It tracks which row is selected, starting at row
 * 0.
 */
public class CatalogAdapter extends BaseQuickAdapter<CatalogsJSON.ReturnObjectBean> {

    private int selectedPosition = 0;

    public CatalogAdapter(int layoutResId, List<CatalogsJSON.ReturnObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Views are inflated without attaching them to the parent. AutoUtils then scales them to
        // the screen.
        View item = mLayoutInflater.inflate(layoutResId, parent, false);
        AutoUtils.auto(item);
        return item;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogsJSON.ReturnObjectBean item) {
        // The selected row is red on white, every other row keeps the list's colours: a reused row
        // takes those of the row it now shows.
        TextView title = (TextView) helper.getView(R.id.classify_left_item_text);
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        title.setBackgroundColor(Color.parseColor(selected ? "#ffffff" : "#EFEFF4"));
        title.setTextColor(Color.parseColor(selected ? "#c8142d" : "#384258"));
        helper.setText(R.id.classify_left_item_text, item.getSysTypeName());
    }

    /**
     * Only stores the index. The click listener colours the tapped row and has the old one rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
