/*
 * Dispatches taps inside a post row of MyBbsFragment's list by the tapped view's id, using the
 * post entry found at that row's position in the adapter. User, post and circle views open web
 * pages from ids on that entry. Follow and like checkboxes are sent to BbsRequests without any
 * login check.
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

class MyBbsPostClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    final MyBbsFragment fragment;

    MyBbsPostClickListener(MyBbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every adapter item is cast to a BbsItemEntity whose item data is a post ListBean; a row
        // of another kind throws ClassCastException before the switch.
        PostData.ReturnObjectBean.ListBean data = (PostData.ReturnObjectBean.ListBean) ((BbsItemEntity) adapter.getData().get(position)).getItemData();
        switch (view.getId()) {
            case R.id.bbs_pic:
            case R.id.bbs_userName:
            case R.id.bbs_time:
                //用户详情
                MessageUtils.openWebPage(ApiUrls.userCenterUrl(data.getAccount().getUserId()), fragment.getContext());
                break;
            // Follow needs the fragment's adapter as well as the author's user id, unlike like,
            // which takes the whole entry.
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
