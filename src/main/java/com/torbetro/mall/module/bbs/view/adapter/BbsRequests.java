/*
 * Static entry points that build Volley requests for the community list screens and queue them on
 * the shared MyApp.requestQueue. Each method pairs a request subclass, which supplies the POST
 * parameters, with listener objects that write the result into the adapter or view passed in.
 * Callers hear about completion only through ListCallback or through the adapter being refreshed.
 * The toggle methods first change the local beans, counters and checkbox text, then send the
 * matching request, and the reply to that request is ignored.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.model.data.UserPlateNumData;
import com.torbetro.mall.module.home.feed.HomeItem;
import com.torbetro.mall.module.home.feed.HomeMultipleItemAdapter;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.GsonRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 集中管理BBS列表所有请求
 */
public class BbsRequests {

    /**
     * Fetches one post page and passes "hotData" as the cacheKey argument. HotPostListener
     * replaces the adapter's whole data set instead of appending to it. The callback gets
     * onFinished on success and onFailed on error.
     */
    public static void loadHotPosts(int pageNo, int pageSize, String url, BbsMultiAdapter adapter, ListCallback callback) {
        PagedPostRequest request = new PagedPostRequest("hotData", Request.Method.POST, url,
                new HotPostListener(callback, url, adapter), new CallbackErrorListener(callback), PostData.class, pageNo, pageSize);
        MyApp.requestQueue.add(request);
    }

    /**
     * Unlike loadHotPosts, this takes no ListCallback and no cacheKey. PostDataListener receives
     * the url and pageSize used for the page.
     */
    public static void loadPostList(int pageNo, int pageSize, String url, com.chad.library.adapter.base.BaseMultiItemQuickAdapter adapter) {
        PostListRequest request = new PostListRequest(Request.Method.POST, url,
                new PostDataListener(url, pageSize, adapter), new PostErrorLogListener(), PostData.class, pageNo, pageSize);
        MyApp.requestQueue.add(request);
    }

    /**
     * Turns one page of posts into BBS-type rows and appends them through load-more. A null
     * response, return object or list ends the call with the adapter unchanged.
     */
    static void showPostList(PostData postData, String url, int pageSize, com.chad.library.adapter.base.BaseMultiItemQuickAdapter adapter) {
        if (postData == null) {
            return;
        }
        if (postData.getReturnObject() == null) {
            return;
        }
        List<PostData.ReturnObjectBean.ListBean> list = postData.getReturnObject().getList();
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
        // With pageSize 10, a page of 10 posts keeps load-more on, while 7 posts or an empty list
        // turn it off and add the end footer.
        if (entityList.size() < pageSize) {
            // fewer items than a full page: no more data, show the end footer
            adapter.notifyDataChangedAfterLoadMore(entityList, false);
            // The view is inflated with a null parent, so layout params on the XML root are not
            // applied.
            View footView = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.not_loading, null);
            AutoUtils.auto(footView);
            adapter.addFooterView(footView);
        } else {
            adapter.notifyDataChangedAfterLoadMore(entityList, true);
        }
    }

    /**
     * Passes "myCircleData" as the cacheKey argument. The callback goes only to CircleListListener
     * and may be null, as it is when PlateReloadListener calls this.
     */
    public static void loadMyCircles(int pageNo, int pageSize, String url, BbsMultiAdapter adapter, ListCallback callback) {
        CircleListRequest request = new CircleListRequest("myCircleData", Request.Method.POST, url,
                new CircleListListener(adapter, callback), new CircleErrorLogListener(), CircleData.class, pageNo, pageSize);
        MyApp.requestQueue.add(request);
    }

    /**
     * CircleListener appends the page and adds the header rows only on page 1. On error,
     * CircleErrorListener calls onFinished rather than onFailed, so for the callback a failed
     * circle load ends the same way as a successful one.
     */
    public static void loadCircles(int pageNo, int pageSize, String url, BbsMultiAdapter adapter, ListCallback callback) {
        PagedCircleRequest request = new PagedCircleRequest("circleData", Request.Method.POST, url,
                new CircleListener(callback, pageNo, pageSize, adapter), new CircleErrorListener(callback), CircleData.class, pageNo, pageSize);
        MyApp.requestQueue.add(request);
    }

    /**
     * Fetches a fixed first page of three circles (see HeadCircleRequest) and replaces the
     * HotCircleAdapter data; there is no callback.
     */
    public static void loadHeadCircles(String url, HotCircleAdapter adapter) {
        HeadCircleRequest request = new HeadCircleRequest("headCircleData", Request.Method.POST, url,
                new HeadCircleListener(adapter), new HeadCircleErrorListener(), CircleData.class);
        MyApp.requestQueue.add(request);
    }

    // load the plate number of this user
    public static void loadUserPlateNum(TextView view) {
        // Unlike the other loaders, the URL is fixed. UserPlateNumListener writes the reply's
        // return object into the view as text.
        UserPlateNumRequest request = new UserPlateNumRequest(Request.Method.POST, "https://api.shop.example/community/userCommunity/getUserPlateNum.do",
                new UserPlateNumListener(view), new UserPlateNumErrorListener(), UserPlateNumData.class);
        MyApp.requestQueue.add(request);
    }

    /**
     * userId here is the target user and is sent as myAttentionUserId; AttentionRequest reads the
     * signed-in user from MyApp. Both the reply and any error are ignored.
     */
    public static void attentUser(String url, String userId) {
        AttentionRequest request = new AttentionRequest(Request.Method.POST, url,
                new AttentionResponseListener(), new AttentionErrorListener(), ResponseJSON.class, userId);
        MyApp.requestQueue.add(request);
    }

    /**
     * After a successful reply, PlateReloadListener reloads page 1 of the user's circles, ten per
     * page, into the same adapter. Errors are dropped, so a failed follow triggers no reload.
     */
    public static void followPlate(String url, int plateId, BbsMultiAdapter adapter) {
        PlateFollowRequest request = new PlateFollowRequest(Request.Method.POST, url,
                new PlateReloadListener(adapter), new PlateReloadErrorListener(), ResponseJSON.class, plateId);
        MyApp.requestQueue.add(request);
    }

    /**
     * Shared sender for like and unlike: url selects the action, postId selects the post, and the
     * reply is discarded.
     */
    public static void postAction(String url, int postId) {
        PostActionRequest request = new PostActionRequest(Request.Method.POST, url,
                new PostActionListener(), new PostActionErrorListener(), ResponseJSON.class, postId);
        MyApp.requestQueue.add(request);
    }


    /**
     * Runs after the checkbox has already flipped. The new checked state is copied to the bean,
     * the cached like count moves by one and is shown in bbs_likeNum, and then the matching
     * request goes out. Example: a count of 4 with the box now checked gives 5 and the like URL;
     * unchecked from 4 gives 3 and the cancel URL.
     */
    public static void toggleLike(PostData.ReturnObjectBean.ListBean bean, CheckBox isLiked) {
        PostData.ReturnObjectBean.ListBean.PostBean postBean = bean.getPost();
        // The count view must sit inside the checkbox's direct parent; this lookup searches only
        // that subtree.
        TextView likeNum = ((ViewGroup) isLiked.getParent()).findViewById(R.id.bbs_likeNum);

        boolean liked = isLiked.isChecked();
        bean.setIsLiked(liked);
        String url;
        int num;
        if (liked) {
            num = postBean.getLikeQty() + 1;
            postBean.setLikeQty(num);
            likeNum.setText(num + "");
            url = "https://api.shop.example/community/postLike/praise.do";
        } else {
            num = postBean.getLikeQty() - 1;
            postBean.setLikeQty(postBean.getLikeQty() - 1);
            likeNum.setText(num + "");
            url = "https://api.shop.example/community/postLike/cancelPraise.do";
        }
        postAction(url, postBean.getId());
    }

    /**
     * Every adapter item is cast to a post bean, so the adapter must hold only post items, or the
     * cast throws. Every row by the same author gets the new state, not just the tapped one; a post
     * without an account (left unbound by the adapter) has no author to match.
     */
    public static void toggleAttention(BbsMultiAdapter adapter, int userId, CheckBox isAttented) {
        // The box is read after the tap, so this is the state the user just chose.
        boolean attented = isAttented.isChecked();
        for (BbsItemEntity bbsItemEntity : adapter.getData()) {
            PostData.ReturnObjectBean.ListBean bean = (PostData.ReturnObjectBean.ListBean) bbsItemEntity.getItemData();
            if (bean == null || bean.getAccount() == null)
                continue;
            if (bean.getAccount().getUserId() == userId) {
                bean.setIsAttented(attented);
            }
        }
        // The whole list is redrawn so every changed row updates, and only then does the single
        // request for userId go out.
        adapter.notifyDataSetChanged();
        updateAttentionButton(isAttented, userId, attented);

    }

    /**
     * Home-feed version of toggleAttention. Only items of type 3 are cast to recommendation beans,
     * so other item kinds are skipped instead of failing the cast. Every row by the same author
     * gets the new state.
     */
    public static void toggleHomeAttention(HomeMultipleItemAdapter adapter, int userId, CheckBox isAttented) {
        boolean attented = isAttented.isChecked();
        for (HomeItem homeItem : adapter.getData()) {
            int itemType = homeItem.getItemType();
            if (itemType != 3)
                continue;
            IndexData.ReturnObjectBean.RecommendsBean bean = (IndexData.ReturnObjectBean.RecommendsBean) homeItem.getContent();
            // A recommendation without an account (left unbound by the adapter) has no author to match.
            if (bean == null || bean.getAccount() == null)
                continue;
            if (bean.getAccount().getUserId() == userId) {
                bean.setIsAttented(attented);
            }
        }
        adapter.notifyDataSetChanged();
        updateAttentionButton(isAttented, userId, attented);

    }

    /**
     * Shared tail of both attention toggles. It sets the checkbox label for the chosen state,
     * picks the follow or cancel URL, and sends userId as a decimal string. The label changes
     * before any reply arrives.
     */
    private static void updateAttentionButton(CheckBox isAttented, int userId, boolean attented) {
        String url;
        if (attented) {
            url = "https://api.shop.example/community/attentionUser/attent.do";
            isAttented.setText("已关注");
        } else {
            url = "https://api.shop.example/community/attentionUser/cancelAttent.do";
            isAttented.setText("+关注");
        }
        attentUser(url, userId + "");
    }

    /**
     * Same count-and-request flow as toggleLike, applied to a home recommendation. A null bean or
     * checkbox returns before anything changes.
     */
    public static void toggleRecommendLike(IndexData.ReturnObjectBean.RecommendsBean bean, CheckBox isLiked) {
        if (bean == null) {
            return;
        }
        if (isLiked == null) {
            return;
        }
        IndexData.ReturnObjectBean.RecommendsBean.PostBean postBean = bean.getPost();
        TextView likeNum = ((ViewGroup) isLiked.getParent()).findViewById(R.id.bbs_likeNum);

        boolean liked = isLiked.isChecked();
        bean.setIsLiked(liked);
        String url;
        int num;
        if (liked) {
            num = postBean.getLikeQty() + 1;
            postBean.setLikeQty(num);
            likeNum.setText(num + "");
            url = "https://api.shop.example/community/postLike/praise.do";
        } else {
            num = postBean.getLikeQty() - 1;
            postBean.setLikeQty(postBean.getLikeQty() - 1);
            likeNum.setText(num + "");
            url = "https://api.shop.example/community/postLike/cancelPraise.do";
        }
        postAction(url, postBean.getId());
    }

    /**
     * Loads carousel data with GET and no cacheKey. BannerListener attaches the adapter and sets
     * the slides; errors are dropped.
     */
    public static void loadBanner(String url, BGABanner banner, BGABanner.Adapter adapter) {
        GsonRequest<CarouselData> request = new GsonRequest<>(Request.Method.GET, url,
                new BannerListener(banner, adapter), new BannerErrorListener(), CarouselData.class);
        MyApp.requestQueue.add(request);
    }


    /**
     * Same as loadBanner but passes a cache key to GsonRequest. Errors are ignored.
     */
    public static void loadBanner(String cacheKey, String url, BGABanner banner, BGABanner.Adapter adapter) {
        GsonRequest<CarouselData> request = new GsonRequest<>(cacheKey, Request.Method.GET, url,
                new BannerDataListener(banner, adapter), new EmptyErrorListener(), CarouselData.class);
        MyApp.requestQueue.add(request);
    }


    /**
     * Completion hook for the paged loaders. HotPostListener and CircleListener call onFinished as
     * soon as a reply arrives, before any rows are built, and CircleErrorListener calls it on
     * error. CallbackErrorListener calls onFailed.
     */
    public interface ListCallback {
        void onFinished();

        void onFailed();
    }
}
