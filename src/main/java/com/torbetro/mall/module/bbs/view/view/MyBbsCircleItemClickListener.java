package com.torbetro.mall.module.bbs.view.view;

import android.view.View;

import com.chad.library.a.a.b_2;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.MessageUtils;

/**
 * Opens a recommended round in a web page.
 */
class MyBbsCircleItemClickListener implements b_2.c_2 {
    final MyBbsFragment fragment;

    MyBbsCircleItemClickListener(MyBbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        // Items in recommendAdapter must be CircleData ListBeans. Their id builds the round page
        // URL.
        MessageUtils.openWebPage(ApiUrls.roundPageUrl(((CircleData.ReturnObjectBean.ListBean) fragment.recommendAdapter.a().get(position)).getId())
                , fragment.getContext());
    }
}
