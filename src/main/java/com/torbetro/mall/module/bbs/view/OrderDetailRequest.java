/*
 * Posts the order-detail lookup for the publish screen. It sends the current user id, token and
 * the activity's detail id as form parameters, and Gson parses the reply into OrderDetailData.
 */
package com.torbetro.mall.module.bbs.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.OrderDetailData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class OrderDetailRequest extends GsonRequest<OrderDetailData> {
  final PublishActivity activity;

  OrderDetailRequest(PublishActivity publishActivity, int method, String url,
      Response.Listener<OrderDetailData> listener,
      Response.ErrorListener errorListener, Class<OrderDetailData> clazz) {
    super(method, url, listener, errorListener, clazz);
    activity = publishActivity;
  }

  /**
   * The parameters are read when the queue builds the request body, so the activity's detailId at
   * that moment is what gets sent.
   */
  @Override protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<>();
    map.put("userId", MyApp.userId);
    map.put("token", MyApp.token);
    map.put("detailId", activity.detailId);
    Log.e("222", "OrderDetailDataParams: detailId=" + activity.detailId);
    return map;
  }
}
