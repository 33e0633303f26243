/*
 * Static entry points for a post's collected state. Each builds a Volley POST carrying the user
 * id, token and post id and adds it to the app's shared request queue. setCollected picks the
 * collect or cancel endpoint from its flag, and both listeners it passes have empty bodies.
 * bindCollectState writes the server's answer into the given CheckBox when the reply arrives.
 */
package com.torbetro.mall.web.collect;

import android.widget.CheckBox;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.IsCollected;
import com.torbetro.mall.model.data.ResponseJSON;

public class CollectApi {

    /**
     * 设置收藏/取消收藏
     */
    public static void setCollected(boolean isCollect, String postId) {
        String url;
        if (isCollect) {
            url = "https://api.shop.example/community/postCollection/collect.do";
        } else {
            url = "https://api.shop.example/community/postCollection/cancelCollect.do";
        }
        CollectRequest postQueryRequest = new CollectRequest(Request.Method.POST, url, new CollectSuccessListener(), new CollectErrorListener(), ResponseJSON.class, postId);
        MyApp.requestQueue.add(postQueryRequest);
    }

    /**
     * 绑定收藏状态
     */
    public static void bindCollectState(CheckBox checkBox, String postId) {
        IsCollectedRequest postQueryRequest = new IsCollectedRequest(Request.Method.POST, "https://api.shop.example/community/postCollection/isCollected.do", new IsCollectedListener(checkBox), new IsCollectedErrorListener(), IsCollected.class, postId);
        MyApp.requestQueue.add(postQueryRequest);
    }

}
