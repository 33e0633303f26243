/*
 * Opens a web page for a tapped circle row in CircleFragment's list. The row's circle bean
 * supplies the id, ApiUrls.roundPageUrl turns it into the page URL, and MessageUtils.openWebPage
 * opens it in the fragment's context.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.view.View;

import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.utils.MessageUtils;

import java.util.List;

class CirclePostClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final CircleFragment fragment;

    CirclePostClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        final List<BbsItemEntity> items = fragment.adapter.getData();
        // A position at or past the end of the data is ignored.
        if (items.size() > position) {
            BbsItemEntity item = items.get(position);
            // only item types 3 and 7 react to a click
            switch (item.getItemType()) {
                case BbsMultiAdapter.CIRCLE_ITEM:
                case BbsMultiAdapter.RECENT_CIRCLE_ITEM:
                    // The cast relies on rows of these two types carrying a circle bean as item
                    // data; rows of other types fall through the switch untouched.
                    CircleData.ReturnObjectBean.ListBean data = (CircleData.ReturnObjectBean.ListBean) item.getItemData();
                    MessageUtils.openWebPage(ApiUrls.roundPageUrl(data.getId()), fragment.getContext());
                    break;
            }
        }
    }
}
