/*
 * Routes child-view clicks in the joined-circles list to CircleFragment. When the clicked child is
 * the attention checkbox, the row's entity and the checkbox itself are handed to toggleAttention.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.view.View;
import android.widget.CheckBox;

import com.torbetro.mall.R;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;

class CircleAttentionClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    final CircleFragment fragment;

    CircleAttentionClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the data size are ignored, so get() never receives an out-of-range
        // index.
        if (position < adapter.getData().size()) {
            BbsItemEntity item = (BbsItemEntity) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.bbs_attention:
                    // The cast holds only because the bbs_attention id belongs to a CheckBox in
                    // the row layout.
                    fragment.toggleAttention(item, (CheckBox) view);
                    break;
            }
        }
    }
}
