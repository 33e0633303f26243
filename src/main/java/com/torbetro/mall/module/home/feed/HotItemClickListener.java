/*
 * Opens the detail page of the hot item tapped in the marquee. The tapped position is used
 * directly as an index into the hots list, which relies on renderIndexData adding one notice per
 * hot item, in order.
 */
package com.torbetro.mall.module.home.feed;

import android.widget.TextView;

import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.IndexData.ReturnObjectBean.HotsBean;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests.ListCallback;
import com.torbetro.mall.module.home.view.HomeFragment;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.widget.MarqueeView;

import java.util.List;

final class HotItemClickListener implements MarqueeView.ItemClickListener {
    final ListCallback callback;
    final List hotItems;

    HotItemClickListener(ListCallback callback, List aHotItems) {
        this.callback = callback;
        this.hotItems = aHotItems;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        // A null callback, or a hot item without its post, makes clicks do nothing. A non-null
        // callback must be a HomeFragment.
        if (callback != null && ((HotsBean) hotItems.get(position)).getPost() != null) {
            HomeFragment homeFragment = (HomeFragment) callback;
            // The detail link is built from the post id and opened with the fragment's context.
            MessageUtils.openWebPage(ApiUrls.showDetailUrl(
                            ((HotsBean) hotItems.get(position)).getPost().getId()),
                    homeFragment.getContext());
        }
    }
}
