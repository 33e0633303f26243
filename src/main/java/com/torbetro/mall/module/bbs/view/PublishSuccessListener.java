/*
 * On a successful publish, posts the integer event 2000 on the default EventBus, leaves the screen
 * through onBackPressed, then re-enables the toolbar button and schedules the popup dismissal.
 */
package com.torbetro.mall.module.bbs.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class PublishSuccessListener implements Response.Listener {
    final PublishActivity activity;

    PublishSuccessListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((ResponseJSON) obj);
    }

    public void handleResponse(ResponseJSON data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(2000);
        activity.onBackPressed();
        activity.toolbarBtn.setEnabled(true);
        activity.dismissPopupDelayed();
    }
}
