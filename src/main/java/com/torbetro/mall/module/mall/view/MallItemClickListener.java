/*
 * Handles taps on mall list rows by looking up the entry at the tapped position in the fragment's
 * mallDataList.
 */
package com.torbetro.mall.module.mall.view;

import android.content.Intent;
import android.view.View;

import com.torbetro.mall.module.search.view.SearchListActivity;
import com.torbetro.mall.utils.MessageUtils;

class MallItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnRecyclerViewItemClickListener {
  final MallFragment fragment;

  MallItemClickListener(MallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // A null title marks a product row, which opens by its product id; a row with a title opens
    // the search list with an empty keyword.
    if (fragment.mallDataList.get(position).getTitle() == null) {
      int productId = fragment.mallDataList.get(position).getBen().getProductId();
      MessageUtils.openProductDetail(fragment.getContext(), productId);
    } else {
      Intent intent = new Intent(fragment.getContext(), SearchListActivity.class);
      intent.putExtra("keyword", "");
      fragment.startActivity(intent);
    }
  }
}
