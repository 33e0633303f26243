/*
 * Runs the update plugin's check against the tab activity only when MyApp.launchMode is 1, then
 * sets it to 0.
 */
package com.torbetro.mall.module;

import com.torbetro.mall.MyApp;

class UpdateCheckTask implements Runnable {
    final TabMainActivity activity;

    UpdateCheckTask(TabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MyApp.launchMode == 1){
            org.lzh.framework.updatepluginlib.UpdateBuilder.create().check(activity);
            MyApp.launchMode = 0;
        }
    }
}
