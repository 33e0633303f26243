/*
 * When a picture upload fails, re-enables the toolbar button and then hands the rest to the
 * activity's onUploadError.
 */
package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UploadErrorListener implements Response.ErrorListener {
    final PublishActivity activity;

    UploadErrorListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.toolbarBtn.setEnabled(true);
        activity.onUploadError();
    }
}
