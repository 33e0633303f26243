/*
 * Opens a tapped member's user-center page. The item at that position in the adapter's data
 * supplies a userId, ApiUrls.userCenterUrl builds the URL from it, and MessageUtils.openWebPage
 * shows the page with the fragment's context.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.SearchMemberData;
import com.torbetro.mall.utils.MessageUtils;

class SearchMemberItemClick implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final SearchMemberFragment fragment;
    SearchMemberItemClick(SearchMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchMemberData.ReturnObjectBean.ListBean item = fragment.adapter.getData().get(position);
        String url = ApiUrls.userCenterUrl(item.getUserId());
        MessageUtils.openWebPage(url, fragment.getContext());

    }
}
