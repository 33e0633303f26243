/*
 * Fills the product card on the publish screen from a successful order-detail reply: main picture,
 * product name and price.
 */
package com.torbetro.mall.module.bbs.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.OrderDetailData;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.TextViewHelper;

class OrderDetailResponseListener implements Response.Listener {
  final PublishActivity activity;

  OrderDetailResponseListener(PublishActivity publishActivity) {
    activity = publishActivity;
  }

  @Override
  public void onResponse(Object response) {
    // The listener is raw-typed, so the reply is cast here; the request was built with
    // OrderDetailData as its class.
    bindDetail((OrderDetailData) response);
  }
  public void bindDetail(OrderDetailData data) {
    OrderDetailData.ReturnObjectBean returnObject = data.getReturnObject();
    // Width and height may still be zero if the newly inflated card has not been laid out yet.
    Log.e("size", "sdv=size: " + activity.productImage.getWidth() + "---" + activity.productImage
        .getHeight());
    // The reply's main picture URL is a path, appended to a fixed image host.
    ImageLoader.getInstance().loadImage(activity.productImage,
        "http://img.store.example"+ returnObject.getMainPictureUrl());
    activity.productTitle.setText(returnObject.getProductName());
    TextViewHelper.setPriceText(activity.productPrice, returnObject.getPrice());
  }
}
