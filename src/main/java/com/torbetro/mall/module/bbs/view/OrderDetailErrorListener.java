/*
 * Shows a network-error toast when the order-detail request for the publish screen fails; the
 * product card is left unfilled.
 */
package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class OrderDetailErrorListener implements Response.ErrorListener {
  final PublishActivity activity;

  OrderDetailErrorListener(PublishActivity publishActivity) {
    activity = publishActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtils.show("网络异常");
  }
}
