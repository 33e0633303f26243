package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CircleData;

import java.util.List;

final class HeadCircleListener implements Response.Listener<CircleData> {
    final HotCircleAdapter callback;

    HeadCircleListener(HotCircleAdapter callback) {
        this.callback = callback;
    }

    /**
     * Unlike the other list listeners, this passes the list on even when it is null. Only a null
     * body or returnObject stops it.
     */
    @Override
    public void onResponse(CircleData response) {
        CircleData circleData = response;
        if (circleData == null) {
            return;
        }
        if (circleData.getReturnObject() == null) {
            return;
        }
        List<CircleData.ReturnObjectBean.ListBean> list = circleData.getReturnObject().getList();
        callback.setNewData(list);
    }
}
