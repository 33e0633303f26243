/*
 * Success callback for the head-circle load: it replaces all HotCircleAdapter data with the
 * returned list, which is passed on without a null check. A null response or return object keeps
 * the old data.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CircleData;

final class HeadCircleListener implements Response.Listener<CircleData> {
    final HotCircleAdapter adapter;

    HeadCircleListener(HotCircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(CircleData response) {
        CircleData circleData = response;
        if (circleData == null) {
            return;
        }
        if (circleData.getReturnObject() == null) {
            return;
        }
        adapter.setNewData(circleData.getReturnObject().getList());
    }
}
