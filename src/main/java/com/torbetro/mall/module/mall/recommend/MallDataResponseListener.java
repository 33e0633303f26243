package com.torbetro.mall.module.mall.recommend;

import com.android.volley.Response;
import com.torbetro.mall.model.data.MallJSONData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;

final class MallDataResponseListener implements Response.Listener<MallJSONData> {
  final MallRecommendAdapter adapter;

  final BbsRequests.ListCallback callback;

  MallDataResponseListener(MallRecommendAdapter target, BbsRequests.ListCallback callback) {
    this.adapter = target;
    this.callback = callback;
  }

  @Override
  public void onResponse(MallJSONData data) {
    // Data is bound before onFinished, so the callback sees the adapter already updated. A null
    // callback is skipped.
    adapter.bindRecommendData(data);
    if (callback != null) {
      callback.onFinished();
    }
  }
}
