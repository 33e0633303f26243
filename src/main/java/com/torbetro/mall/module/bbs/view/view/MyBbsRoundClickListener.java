/*
 * Opens a fixed web page, whose query marks the app as the source, in the fragment's context on
 * any click of the view it is attached to.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.view.View;

import com.torbetro.mall.utils.MessageUtils;

class MyBbsRoundClickListener implements View.OnClickListener {
    final MyBbsFragment fragment;

    MyBbsRoundClickListener(MyBbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MessageUtils.openWebPage("http://mbbs.shop.example/my_round.html?from=app", fragment.getContext());
    }
}
