/*
 * Handles taps on child views inside a post row of the friend feed. The row's post entry is read
 * from the adapter's data at the tapped position, and the tapped view's id picks the action.
 * Author, post and circle taps open web pages whose URLs ApiUrls builds from that entry's ids. The
 * follow and like checkboxes are passed to BbsRequests; the follow toggle also gets the fragment's
 * adapter.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.utils.MessageUtils;

class FriendPostClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    final FriendFragment fragment;

    FriendPostClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The casts assume each adapter item is a BbsItemEntity wrapping a post ListBean; any
        // other item throws ClassCastException here, before the view id is checked.
        PostData.ReturnObjectBean.ListBean data = (PostData.ReturnObjectBean.ListBean) ((BbsItemEntity) adapter.getData().get(position)).getItemData();
        switch (view.getId()) {
            case R.id.bbs_pic:
            case R.id.bbs_userName:
            case R.id.bbs_time:
                //用户详情
                MessageUtils.openWebPage(ApiUrls.userCenterUrl(data.getAccount().getUserId()), fragment.getContext());
                break;
            // No login check is made here, so the tapped checkbox goes straight to BbsRequests
            // whatever the login state.
            case R.id.bbs_attention:
                //关注
                BbsRequests.toggleAttention(fragment.adapter, data.getAccount().getUserId(), (CheckBox) view);
                break;
            case R.id.bbs_title:
            case R.id.bbs_img:
            case R.id.bbs_comment_icon:
            case R.id.bbs_content:
                //帖子详情
                MessageUtils.openWebPage(ApiUrls.showDetailUrl(data.getPost().getId()), fragment.getContext());
                break;
            case R.id.bbs_from:
                //圈子详情
                MessageUtils.openWebPage(ApiUrls.roundPageUrl(data.getPlate().getId()), fragment.getContext());
                break;
            case R.id.bbs_like_icon:
                //点赞
                BbsRequests.toggleLike(data, (CheckBox) view);
                break;
            default:
                break;
        }
    }
}
