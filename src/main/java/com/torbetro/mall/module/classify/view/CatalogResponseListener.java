/*
 * Takes the parsed catalog list from the network, appends it to the category adapter, then loads
 * products for the first category.
 */
package com.torbetro.mall.module.classify.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CatalogsJSON;

class CatalogResponseListener implements Response.Listener<CatalogsJSON> {
    final ClassifyActivity activity;

    CatalogResponseListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CatalogsJSON response) {
        handleCatalogsResponse(response);
    }

    public void handleCatalogsResponse(CatalogsJSON response) {
        activity.catalogAdapter.addData(response.getReturnObject());
        // loadProducts reads the catalog at index 0 from the adapter, so the data must be added
        // first.
        activity.loadProducts(0);
    }
}
