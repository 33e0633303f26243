/*
 * Turns a failed recommend-products request into callback.onFailed; when the callback is null the
 * error is dropped with no other handling.
 */
package com.torbetro.mall.module.mall.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;

final class MallDataErrorListener implements Response.ErrorListener {
  final BbsRequests.ListCallback callback;

  MallDataErrorListener(BbsRequests.ListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if(callback != null)
      callback.onFailed();
  }
}
