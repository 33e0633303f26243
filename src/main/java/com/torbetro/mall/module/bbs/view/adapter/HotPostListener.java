/*
 * Success callback for the hot-post load. It first tells the list callback that the request
 * finished, then walks the response down to its post list and wraps each post in a BBS-type row.
 * The rows replace the adapter's data instead of being appended, so each call shows just this one
 * page.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.PostData;

import java.util.ArrayList;
import java.util.List;

final class HotPostListener implements Response.Listener<PostData> {

    final BbsRequests.ListCallback callback;
    final String url;
    final BbsMultiAdapter adapter;

    HotPostListener(BbsRequests.ListCallback callback, String url, BbsMultiAdapter adapter) {
        this.callback = callback;
        this.url = url;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(PostData response) {
        // This runs before the null checks, so the callback hears of completion even when the
        // reply carries no list.
        if (callback != null) {
            callback.onFinished();
        }
        PostData postData = response;
        if (postData == null) {
            return;
        }
        if (postData.getReturnObject() == null) {
            return;
        }
        List<PostData.ReturnObjectBean.ListBean> list = postData.getReturnObject().getList();
        // A missing list returns here, so the adapter keeps its previous rows rather than being
        // emptied.
        if (list == null) {
            return;
        }

        Log.e("222", url + "url.size: " + list.size());
        List<BbsItemEntity> entityList = new ArrayList<>();

        for (PostData.ReturnObjectBean.ListBean postItem : list) {
            BbsItemEntity itemEntity = new BbsItemEntity();
            itemEntity.setItemType(BbsMultiAdapter.BBS);
            itemEntity.setItemData(postItem);
            entityList.add(itemEntity);
        }

        adapter.setNewData(entityList);
    }
}
