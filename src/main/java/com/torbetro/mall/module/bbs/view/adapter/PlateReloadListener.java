/*
 * After a plate follow succeeds, reloads the user's circle list into the same adapter. It requests
 * page 1 with ten items from a fixed URL, through loadMyCircles and with no callback.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

final class PlateReloadListener implements Response.Listener<ResponseJSON> {
    final BbsMultiAdapter adapter;

    PlateReloadListener(BbsMultiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        reloadPlates(response);
    }

    /**
     * The response is never inspected, so the reload runs for any reply that parsed successfully.
     */
    public void reloadPlates(ResponseJSON response) {
        int pageNo = 1;
        int pageSize = 10;
        String url = "https://api.shop.example/community/plate/userPlates.do";
        BbsRequests.loadMyCircles(pageNo, pageSize, url, adapter, null);
    }
}
