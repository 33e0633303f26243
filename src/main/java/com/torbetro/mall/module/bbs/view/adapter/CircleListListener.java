/*
 * Turns the reply listing the user's circles into adapter rows and then chains the hot-circle
 * request. The rows are a CIRCLE_HEAD header titled with a fixed string, one CIRCLE_ITEM per
 * circle, and a CIRCLE_NULL placeholder when the list is empty. After replacing the adapter data,
 * it asks BbsRequests.loadCircles for page 1 with 10 hot circles and passes hotPlateListener
 * through.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CircleData;

import java.util.ArrayList;
import java.util.List;

final class CircleListListener implements Response.Listener {
    final BbsMultiAdapter adapter;
    final BbsRequests.ListCallback hotPlateListener;

    CircleListListener(BbsMultiAdapter adapter, BbsRequests.ListCallback hotPlateListener) {
        this.adapter = adapter;
        this.hotPlateListener = hotPlateListener;
    }

    @Override
    public void onResponse(Object obj) {
        handleCircleData((CircleData) obj);
    }

    public void handleCircleData(CircleData response) {
        // A null reply, return object or list skips everything, including the hot-circle request,
        // so the old rows stay.
        if (response != null && response.getReturnObject() != null) {

            List<CircleData.ReturnObjectBean.ListBean> myPlateList = response.getReturnObject().getList();

            if (myPlateList != null) {
                List<BbsItemEntity> circleItems = new ArrayList<BbsItemEntity>();

                BbsItemEntity headItem = new BbsItemEntity();
                headItem.setItemType(BbsMultiAdapter.CIRCLE_HEAD);
                headItem.setItemData("我的圈子");

                circleItems.add(headItem);

                // Example: two circles give three rows, the header and then the two circles in
                // reply order.
                for (CircleData.ReturnObjectBean.ListBean circleBean : myPlateList) {
                    BbsItemEntity itemEntity = new BbsItemEntity();
                    itemEntity.setItemType(BbsMultiAdapter.CIRCLE_ITEM);
                    itemEntity.setItemData(circleBean);
                    circleItems.add(itemEntity);
                }

                if (myPlateList.size() == 0) {
                    BbsItemEntity nullItem = new BbsItemEntity();
                    nullItem.setItemType(BbsMultiAdapter.CIRCLE_NULL);
                    circleItems.add(nullItem);
                }

                List<BbsItemEntity> items = adapter.getData();
                // The rows are replaced in place, so earlier entries do not pile up; the end
                // footer goes too, since the hot-circle reply adds it again.
                items.clear();
                items.addAll(circleItems);
                adapter.removeAllFooterView();

                BbsRequests.loadCircles(1, 10,
                        "http://api.shop.example/community/plate/hotPlates.do", adapter, this.hotPlateListener);
            }
        }
    }
}
