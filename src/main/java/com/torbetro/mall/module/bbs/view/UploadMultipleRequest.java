/*
 * Posts the JSON batch built by PublishActivity.uploadImages as a single form field named file;
 * Gson parses the reply as UploadMultipleData.
 */
package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.UploadMultipleData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class UploadMultipleRequest extends GsonRequest<UploadMultipleData> {
  final PublishActivity activity;
  final  String  fileBase64;

  UploadMultipleRequest(PublishActivity publishActivity, int method, String url,
      Response.Listener<UploadMultipleData> listener,
      Response.ErrorListener errorListener, Class<UploadMultipleData> clazz, String fileBase64) {
    super(method, url, listener, errorListener, clazz);
    activity = publishActivity;
    this.fileBase64 = fileBase64;
  }

  /**
   * The whole JSON batch text, with up to three Base64 images, is the value of this one parameter.
   */
  @Override protected Map<String, String> getParams() {
    Map<String, String> params = new HashMap<String, String>();
    params.put("file", fileBase64);
    return params;
  }
}
