/*
 * Opens a tapped post's detail page. The item at that position in the adapter's data holds a post
 * whose id ApiUrls.showDetailUrl turns into a URL, which MessageUtils.openWebPage shows with the
 * fragment's context.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.SearchPostData;
import com.torbetro.mall.utils.MessageUtils;

class SearchPostItemClick implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final SearchPostFragment fragment;
    SearchPostItemClick(SearchPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchPostData.ReturnObjectBean.ListBean item = fragment.adapter.getData().get(position);
        // Throws NullPointerException if the item has no nested post.
        String url = ApiUrls.showDetailUrl(item.getPost().getId());
        MessageUtils.openWebPage(url, fragment.getContext());
    }
}
