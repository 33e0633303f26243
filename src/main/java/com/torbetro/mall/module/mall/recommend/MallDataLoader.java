/*
 * Starts one GET for the recommended-product list, which GsonRequest parses into MallJSONData. On
 * success MallDataResponseListener fills the given adapter and then notifies the callback; on
 * failure MallDataErrorListener calls onFailed. The callback may be null.
 */
package com.torbetro.mall.module.mall.recommend;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.MallJSONData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.utils.GsonRequest;

public class MallDataLoader {

    public static void loadRecommendProducts(MallRecommendAdapter adapter, BbsRequests.ListCallback callback) {
        String url = "http://api.shop.example/mall/product/index/getRecommendProducts.do";
        GsonRequest<MallJSONData> request = new GsonRequest<>(
                "mallData",
                Request.Method.GET,
                url,
                new MallDataResponseListener(adapter, callback),
                new MallDataErrorListener(callback),
                MallJSONData.class);
        MyApp.requestQueue.add(request);
    }
}
