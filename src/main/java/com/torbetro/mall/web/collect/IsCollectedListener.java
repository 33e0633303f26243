/*
 * Success callback for the collected-state query: it casts the reply to IsCollected, checks the
 * bound CheckBox when the return object equals 1, and unchecks it for any other value.
 */
package com.torbetro.mall.web.collect;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.torbetro.mall.model.data.IsCollected;

final class IsCollectedListener implements Response.Listener {
    final CheckBox checkBox;

    IsCollectedListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onResponse(Object o) {
        applyCollectState((IsCollected) o);
    }

    public void applyCollectState(IsCollected json) {
        if (json.getReturnObject() == 1) {// 收藏
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
