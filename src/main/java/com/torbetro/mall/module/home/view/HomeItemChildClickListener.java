/*
 * Handles taps on child views of home list items. The tapped view's id picks the action and also
 * decides how the item's content is cast. Taps on author, post and circle views open web pages
 * through MessageUtils. Follow and like taps go to BbsRequests, or to LoginActivity when there is
 * no token. A tap on a recommend block opens SearchListActivity with a keyword cut from its link.
 */
package com.torbetro.mall.module.home.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.home.feed.HomeItem;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.search.view.SearchListActivity;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;

import java.net.URLDecoder;

class HomeItemChildClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
  final HomeFragment fragment;

  HomeItemChildClickListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    HomeItem homeItem = (HomeItem) adapter.getData().get(position);
    CarouselData.ReturnObjectBean content_carousel;
    IndexData.ReturnObjectBean.RecommendsBean content_recommend = null;
    // Only home_recommend_ll rows are treated as carousel entries; every other child id casts the
    // content to a recommended post, so content_recommend is set on that path alone.
    if (view.getId() == R.id.home_recommend_ll) {
      content_carousel = (CarouselData.ReturnObjectBean) homeItem.getContent();
    } else {
      content_carousel = null;
      content_recommend = (IndexData.ReturnObjectBean.RecommendsBean) homeItem.getContent();
    }
    switch (view.getId()) {
      case R.id.bbs_pic:
      case R.id.bbs_userName:
      case R.id.bbs_time:
        if (content_recommend != null) {
          MessageUtils.openWebPage(ApiUrls.userCenterUrl(content_recommend.getAccount().getUserId()),
              fragment.getContext());
        }
        break;
      case R.id.bbs_attention:
        if (content_recommend != null) {
          CheckBox checkBox_attention = (CheckBox) view;
          // An empty MyApp.token means nobody is logged in: the box is reset to unchecked and
          // LoginActivity opens instead of sending the follow request.
          if (StringUtils.isEmpty(MyApp.token)) {
            checkBox_attention.setChecked(false);
            fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            break;
          } else {
            BbsRequests.toggleHomeAttention(fragment.adapter, content_recommend.getAccount().getUserId(),
                checkBox_attention);
            break;
          }
        }
        break;
      case R.id.bbs_title:
      case R.id.bbs_img:
      case R.id.bbs_comment_icon:
      case R.id.bbs_content:
        if (content_recommend != null) {
          String url = ApiUrls.showDetailUrl(content_recommend.getPost().getId());
          MessageUtils.openWebPage(url, fragment.getContext());
        }
        break;
      case R.id.bbs_from:
        if (content_recommend != null) {
          MessageUtils.openWebPage(ApiUrls.roundPageUrl(content_recommend.getPlate().getId()),
              fragment.getContext());
        }
        break;
      case R.id.bbs_like_icon:
        CheckBox checkBox = ((CheckBox) view);
        if (StringUtils.isEmpty(MyApp.token)) {
          checkBox.setChecked(false);
          fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
        } else {
          BbsRequests.toggleRecommendLike(content_recommend, checkBox);
        }
        break;
      case R.id.home_recommend_ll:
        if (content_carousel != null) {
          Log.e("222", "onItemChildClick: 跳转到专场详情 " + content_carousel.getLinkUrl());
          try {
            String url = content_carousel.getLinkUrl();
            // The keyword is the text between the first '=' and the first '&', or the end of the
            // link. A link with no '=' gives start 0. If '&' comes before '=', substring throws,
            // and the catch below swallows it.
            int start = url.indexOf("=") + 1;
            int end = url.indexOf("&");
            if (end == -1) {
              end = url.length();
            }
            String keyword = url.substring(start, end);
            // Decoded twice so that a doubly encoded value comes out plain: for
            // list?keyword=a%2520b&page=1 the slice a%2520b becomes a%20b and then a b.
            keyword = URLDecoder.decode(keyword, "UTF-8");
            keyword = URLDecoder.decode(keyword, "UTF-8");
            Intent intent = new Intent(fragment.getContext(), SearchListActivity.class);
            intent.putExtra("keyword", keyword);
            fragment.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }
}
