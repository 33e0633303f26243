/*
 * Handles a successful Volley hot-keyword response. It caches the returned word list in
 * preferences, copies it into the activity's hotKeywords list and tells hotAdapter to redraw.
 */
package com.torbetro.mall.module.search.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.HotKeywordsJSON;

import java.io.Serializable;
import java.util.List;

class HotKeywordsResponseListener  implements Response.Listener<HotKeywordsJSON> {
    final SearchActivity activity;
    HotKeywordsResponseListener(SearchActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(HotKeywordsJSON resp) {
        handleHotKeywords(resp);
    }

    public void handleHotKeywords(HotKeywordsJSON resp) {
        List<String> words = resp.getReturnObject();
        // The list must be Serializable at runtime, or this cast throws ClassCastException.
        MyApp.preferences.put("hotKeywords",(Serializable) words);
        activity.hotKeywords.clear();
        activity.hotKeywords.addAll(words);
        activity.hotAdapter.notifyDataChanged();

    }
}
