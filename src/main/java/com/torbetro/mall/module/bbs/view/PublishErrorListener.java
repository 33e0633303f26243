/*
 * Reacts to a failed publish request by showing a failure toast, re-enabling the toolbar button
 * for another attempt and closing the popup through the activity's delayed dismiss.
 */
package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class PublishErrorListener implements Response.ErrorListener {
    final PublishActivity activity;

    PublishErrorListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show("发帖失败");
        activity.toolbarBtn.setEnabled(true);
        // the next tap uploads the pictures again from the first
        activity.uploadedCount = 0;
        activity.dismissPopupDelayed();
    }
}
