package com.torbetro.mall.module.mall.recommend;

import android.content.Intent;
import android.view.View;

import com.torbetro.mall.module.search.view.SearchListActivity;

class MallSearchClickListener implements View.OnClickListener {
  final MallRecommendAdapter mallRecommendAdapter;

  MallSearchClickListener(MallRecommendAdapter mallRecommendAdapter) {
    this.mallRecommendAdapter = mallRecommendAdapter;
  }

  @Override public void onClick(View v) {
    // The adapter's mContext is used both to build the Intent and to start SearchListActivity. The
    // keyword extra is always present.
    Intent intent = new Intent(mallRecommendAdapter.mContext, SearchListActivity.class);
    intent.putExtra("keyword", "");
    mallRecommendAdapter.mContext.startActivity(intent);
  }
}
