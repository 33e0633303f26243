package com.torbetro.mall.module.classify.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.SearchListJSON;

import java.util.List;

/**
 * Shows a catalog's products and caches them.
 */
class CatalogSearchResponseListener implements Response.Listener<SearchListJSON> {
    final ClassifyActivity activity;

    CatalogSearchResponseListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SearchListJSON response) {
        handleSearchResponse(response);
    }

    public void handleSearchResponse(SearchListJSON response) {
        List<SearchListJSON.ReturnObjectBean.ListBean> products = response.getReturnObject().getList();
        // The grid shows the list, an empty or null one as no products; only a non-empty list is
        // cached.
        activity.searchAdapter.setNewData(products);
        if (products != null && !products.isEmpty()) {
            // The cache key comes from the first product's catalogId, so all products are taken to
            // share one catalog.
            activity.productCache.put(products.get(0).getCatalogId(), products);
        }
    }
}
