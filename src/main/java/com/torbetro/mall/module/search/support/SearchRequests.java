/*
 * Each load method builds a GsonRequest for one result type, pairs it with the matching response
 * and error listener, and adds it to MyApp.requestQueue. Those listeners fill the given adapter
 * and dismiss the activity's popup, so paging state is left to the adapter. showListPage holds the
 * page-appending step for product lists.
 */
package com.torbetro.mall.module.search.support;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.model.data.SearchMemberData;
import com.torbetro.mall.model.data.SearchPlateData;
import com.torbetro.mall.model.data.SearchPostData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.GsonRequest;

import java.util.List;

public class SearchRequests {
    /**
     * The activity must be an AbstractActivity; any other Activity throws ClassCastException
     * before a request is queued. The url is sent as given, with no paging parameters added.
     */
    public static void loadMembers(Activity activity, String url, SearchMemberAdapter adapter) {
        Response.Listener<SearchMemberData> listener=new MemberResponseListener(adapter,((AbstractActivity) activity));
        Response.ErrorListener errorListener=new MemberErrorListener(((AbstractActivity) activity));
        GsonRequest<SearchMemberData> request=new GsonRequest<>(
                Request.Method.GET,url,listener,errorListener,SearchMemberData.class);
        MyApp.requestQueue.add(request);
    }

    /**
     * The same casting precondition applies here; the response and error listeners both receive
     * the cast activity.
     */
    public static void loadPosts(Activity activity, String url, SearchPostAdapter adapter) {
        Response.Listener<SearchPostData> listener=new PostResponseListener(adapter,((AbstractActivity) activity));
        Response.ErrorListener errorListener=new PostErrorListener(((AbstractActivity) activity));
        GsonRequest<SearchPostData> request=new GsonRequest<>(
                Request.Method.GET,url,listener,errorListener,SearchPostData.class);
        MyApp.requestQueue.add(request);
    }

    public static void loadPlates(Activity activity, String url, SearchPlateAdapter adapter) {
        Response.Listener<SearchPlateData> listener=new PlateResponseListener(adapter,((AbstractActivity) activity));
        Response.ErrorListener errorListener=new PlateErrorListener(((AbstractActivity) activity));
        GsonRequest<SearchPlateData> request=new GsonRequest<>(
                Request.Method.GET,url,listener,errorListener,SearchPlateData.class);
        MyApp.requestQueue.add(request);
    }

    /**
     * Appends paging to a url that must already hold a query string, since the text starts with
     * "&". For example, page 2 of "...?key=a" becomes "...?key=a&pageNo=2&pageSize=10".
     */
    public static void loadList(Activity activity, int pageNo,
                                String url, SearchListAdapter adapter) {
        StringBuilder sb=new StringBuilder(url);
        sb.append("&pageNo=").append(pageNo).append("&pageSize=10");
        Response.Listener<SearchListJSON> listener=new ListResponseListener(adapter,((AbstractActivity) activity));
        Response.ErrorListener errorListener=new ListErrorListener(((AbstractActivity) activity));
        GsonRequest<SearchListJSON> request=new GsonRequest<>(
                Request.Method.GET,sb.toString(),listener,errorListener,SearchListJSON.class);
        MyApp.requestQueue.add(request);
    }

    /**
     * Walks the response, then its return object, then its list, and returns without touching the
     * adapter when any of them is null.
     */
    static void showListPage(SearchListJSON listJSON, SearchListAdapter adapter) {
        if (listJSON == null) return;
        SearchListJSON.ReturnObjectBean returnObject=listJSON.getReturnObject();
        if (returnObject == null) return;
        List<SearchListJSON.ReturnObjectBean.ListBean> list=returnObject.getList();
        if (list == null) return;
        Log.e("222", "url.size: " + list.size() );
        // A page shorter than the requested 10 is the last one: it is appended with load-more off
        // and a not_loading footer. A full page of 10 keeps load-more on for the next pageNo.
        if (list.size() < 10) {
            adapter.notifyDataChangedAfterLoadMore(list, false);
            View view= LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.not_loading,null);
            AutoUtils.auto(view);
            adapter.addFooterView(view);
        }else {
            adapter.notifyDataChangedAfterLoadMore(list, true);
        }
    }
}
