/*
 * Shows a two-pane category browser: top-level catalogs in a list on the left and a two-column
 * product grid on the right. initData builds both adapters and requests the catalogs. The catalog
 * response fills the left list and loads products for its first entry, and each category tap loads
 * that catalog's products. Product lists are cached by catalog id, so a catalog seen before is
 * shown without a new request. The category listener reads and writes the indicator and cache
 * fields directly.
 */
package com.torbetro.mall.module.classify.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CatalogsJSON;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.module.classify.adapter.CatalogAdapter;
import com.torbetro.mall.module.classify.adapter.SearchResultAdapter;
import com.torbetro.mall.module.search.view.SearchActivity;
import com.torbetro.mall.utils.GsonRequest;

import java.util.List;

public class ClassifyActivity extends AbstractActivity {

    @BindView(R.id.classify_right_rv)
    RecyclerView rightRv;

    @BindView(R.id.classify_left_lv)
    RecyclerView leftLv;

    @BindView(R.id.classify_left_item_view)
    View indicator;

    /**
     * These lists are never assigned, so the adapters are built with null lists; data arrives
     * later through addData and setNewData.
     */
    private List<CatalogsJSON.ReturnObjectBean> catalogs;
    private List<SearchListJSON.ReturnObjectBean.ListBean> products;
    CatalogAdapter catalogAdapter;
    SearchResultAdapter searchAdapter;


    /**
     * Height of one catalog row, set on the first category tap and used to size and move the
     * indicator.
     */
    int indicatorHeight = 0;
    boolean indicatorSized;
    /**
     * Filled by the search response listener. An empty result is never stored, so that catalog is
     * requested again the next time it is selected.
     */
    SparseArray<List<SearchListJSON.ReturnObjectBean.ListBean>> productCache = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initData() {
        // The views and adapters must exist before the request, because its response writes into
        // catalogAdapter.
        initViews();
        loadCatalogs();
    }

    private void initViews() {
        //catalog adapter
        catalogAdapter = new CatalogAdapter(R.layout.classify_item_left, catalogs);
        leftLv.setLayoutManager(new LinearLayoutManager(this));
        leftLv.setAdapter(catalogAdapter);
        catalogAdapter.setOnRecyclerViewItemClickListener(new CategorySelectListener(this));

        //search adapter
        searchAdapter = new SearchResultAdapter(R.layout.classify_item_right, products);
        rightRv.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        searchAdapter.setOnRecyclerViewItemClickListener(new ProductClickListener(this));
        rightRv.setAdapter(searchAdapter);
    }

    void loadProducts(int index) {
        // index is a row position in the catalog adapter; the catalog id there serves as both the
        // cache key and the query value.
        int catalogId = catalogAdapter.getItem(index).getCatalogId();

        List<SearchListJSON.ReturnObjectBean.ListBean> items = productCache.get(catalogId);
        if (items == null || items.size() == 0) {
            //load category products
            String url = "http://api.shop.example/mall/search/searchProduct.do?catalogId=%c";
            // replaceAll treats %c as a regex that matches the literal text; for example, catalog
            // 12 ends the URL with catalogId=12.
            url = url.replaceAll("%c", catalogId + "");
            GsonRequest<SearchListJSON> catalogRequest = new GsonRequest<>(
                    Request.Method.GET, url, new CatalogSearchResponseListener(this), new SearchErrorListener(this), SearchListJSON.class
            );
            MyApp.requestQueue.add(catalogRequest);
        } else {
            searchAdapter.setNewData(items);
        }
    }

    private void loadCatalogs() {
        String url = "http://api.shop.example/mall/product/catalog/getCatalogs.do?parentTypeId=1";
        GsonRequest<CatalogsJSON> catalogsRequest = new GsonRequest<>(
                Request.Method.GET, url, new CatalogResponseListener(this), new CatalogErrorListener(this), CatalogsJSON.class
        );
        MyApp.requestQueue.add(catalogsRequest);
    }

    @OnClick({R.id.toolbar_back, R.id.classify_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.classify_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
