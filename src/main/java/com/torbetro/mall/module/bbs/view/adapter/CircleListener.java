package com.torbetro.mall.module.bbs.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one page of circle rows. A type 5 line and a type 4 title come first on page 1
 * only, then one type 3 row per circle.
 */
final class CircleListener implements Response.Listener<CircleData> {
    final BbsRequests.ListCallback callback;
    final int pageNo;
    final int pageSize;
    final BbsMultiAdapter adapter;

    CircleListener(BbsRequests.ListCallback callback, int pageNo, int pageSize, BbsMultiAdapter adapter) {
        this.callback = callback;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(CircleData response) {
        // onFinished runs before any checks, so it also runs for a null or empty response.
        if (callback != null) {
            callback.onFinished();
        }
        CircleData circleData = response;
        if (circleData == null) {
            return;
        }
        if (circleData.getReturnObject() == null) {
            return;
        }
        List<CircleData.ReturnObjectBean.ListBean> list = circleData.getReturnObject().getList();
        if (list == null) {
            return;
        }

        // Only the circles count toward the size check below, not page 1's header rows: with
        // pageSize 10, a page of 8 circles is the last one.
        List<BbsItemEntity> entityList = new ArrayList<>();
        if (pageNo == 1) {
            BbsItemEntity lineItem = new BbsItemEntity();
            lineItem.setItemType(BbsMultiAdapter.CIRCLE_LINE);
            entityList.add(lineItem);

            BbsItemEntity itemEntity = new BbsItemEntity();
            itemEntity.setItemType(BbsMultiAdapter.CIRCLE_HEAD);
            itemEntity.setItemData("推荐圈子");
            entityList.add(itemEntity);
        }
        for (CircleData.ReturnObjectBean.ListBean circleItem : list) {
            BbsItemEntity itemEntity = new BbsItemEntity();
            itemEntity.setItemType(BbsMultiAdapter.CIRCLE_ITEM);
            itemEntity.setItemData(circleItem);
            entityList.add(itemEntity);
        }

        if (list.size() < pageSize) {
            // fewer items than a full page: no more data, show the end footer
            adapter.notifyDataChangedAfterLoadMore(entityList, false);
            View footView = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.not_loading, null);
            AutoUtils.auto(footView);
            adapter.addFooterView(footView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(entityList, true);
        }
    }
}
