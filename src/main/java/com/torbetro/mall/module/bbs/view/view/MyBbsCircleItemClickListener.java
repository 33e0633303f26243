/*
 * Opens a circle's web page when a row in the fragment's recommended circle list is tapped. The
 * circle id comes from that adapter's data at the tapped position, so the item must be a
 * CircleData ListBean.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.MessageUtils;

class MyBbsCircleItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final MyBbsFragment fragment;

    MyBbsCircleItemClickListener(MyBbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        MessageUtils.openWebPage(ApiUrls.roundPageUrl(((CircleData.ReturnObjectBean.ListBean) fragment.recommendAdapter.getData().get(position)).getId())
                , fragment.getContext());
    }
}
