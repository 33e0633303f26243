/*
 * Handles taps on child views inside a post row of the hot feed. The row's post entry is read from
 * the adapter by position, and the tapped view's id picks the action. Author, post and circle taps
 * open web pages built from the entry's ids. The follow and like checkboxes reach BbsRequests only
 * when a login token is present.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;

class HotPostClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    final HotFragment fragment;
    HotPostClickListener(HotFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the row's adapter position; the item there must be a BbsItemEntity holding a
        // post ListBean, or the casts throw.
        PostData.ReturnObjectBean.ListBean data = (PostData.ReturnObjectBean.ListBean) ((BbsItemEntity) adapter.getData().get(position)).getItemData();
        switch (view.getId()) {
            case R.id.bbs_pic:
            case R.id.bbs_userName:
            case R.id.bbs_time:
                //用户详情
                MessageUtils.openWebPage(ApiUrls.userCenterUrl(data.getAccount().getUserId()), fragment.getContext());
                break;
            case R.id.bbs_attention:
                //关注
                CheckBox attentionCb = (CheckBox) view;
                // With no token, the checkbox (already toggled by the tap) is unchecked again and
                // the login screen opens. No request is sent, so the box never shows a follow that
                // did not happen.
                if (StringUtils.isEmpty(MyApp.token)){
                    attentionCb.setChecked(false);
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                }else {
                    BbsRequests.toggleAttention(fragment.adapter, data.getAccount().getUserId(), attentionCb);
                }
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
                CheckBox likeCb = (CheckBox) view;
                // This is the same login gate as for following: the like toggle is only sent when
                // a token exists, otherwise the box is reset and login opens.
                if (StringUtils.isEmpty(MyApp.token)){
                    likeCb.setChecked(false);
                    fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                }else {
                    BbsRequests.toggleLike(data, likeCb);
                }
                break;
            default:
                break;
        }
    }
}
