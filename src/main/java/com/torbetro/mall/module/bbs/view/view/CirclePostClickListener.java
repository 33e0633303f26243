package com.torbetro.mall.module.bbs.view.view;

import android.view.View;

import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.utils.MessageUtils;

import java.util.List;

class CirclePostClickListener implements com.chad.library.a.a.b_2.c_2 {
    final CircleFragment fragment;

    CirclePostClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        final List<BbsItemEntity> items = fragment.adapter.a();
        // A position at or past the list size is ignored, so no IndexOutOfBoundsException is
        // thrown.
        if (items.size() > position) {
            BbsItemEntity item = items.get(position);
            // only item types 3 and 7 react to a click
            switch (item.a()) {
                case BbsMultiAdapter.CIRCLE_ITEM:
                case BbsMultiAdapter.RECENT_CIRCLE_ITEM:
                    // Both types must carry a circle ListBean; its id picks the circle page to
                    // open.
                    CircleData.ReturnObjectBean.ListBean data = (CircleData.ReturnObjectBean.ListBean) item.getItemData();
                    MessageUtils.openWebPage(ApiUrls.roundPageUrl(data.getId()), fragment.getContext());
                    break;
            }
        }
    }
}
