/*
 * Defers sending a request. Running it adds the held GsonRequest to the shared MyApp.requestQueue,
 * so it can be posted to a Handler to enqueue later.
 */
package com.torbetro.mall.module.userinfo.view;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.utils.GsonRequest;

class RequestEnqueueRunnable implements Runnable {
    final ForgetActivity activity;
    final GsonRequest request;

    RequestEnqueueRunnable(ForgetActivity activity, GsonRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void run() {
        MyApp.requestQueue.add(request);
    }
}
