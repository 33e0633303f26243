/*
 * Continues an image upload. When the upload reply is parsed into UploadJSON, the relative URL of
 * the stored file is taken from it, logged, and passed to InfoActivity.submitUserImage, which
 * carries out the step after the upload.
 */
package com.torbetro.mall.module.userinfo.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.UploadJSON;

class UploadResponseListener implements Response.Listener<UploadJSON> {
    final InfoActivity activity;

    UploadResponseListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UploadJSON response) {
        handleUploadResult(response);
    }

    public void handleUploadResult(UploadJSON res) {
        // Reads the URL from the reply's return object; a reply with no return object would stop
        // here before submitUserImage is called.
        String url = res.getReturnObject().getRelativeUrl();
        Log.e("InfoActivity", "getRelativeUrl: " + url);

        activity.submitUserImage(url);
    }
}
