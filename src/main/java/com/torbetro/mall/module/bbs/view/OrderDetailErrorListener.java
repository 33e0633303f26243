package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderDetailErrorListener implements Response.ErrorListener {
  final PublishActivity activity;

  OrderDetailErrorListener(PublishActivity publishActivity) {
    activity = publishActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
