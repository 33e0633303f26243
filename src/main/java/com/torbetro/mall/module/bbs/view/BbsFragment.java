/*
 * Hosts the community section: a tab bar over a pager of four child fragments, and a header with
 * the user's avatar and name. When a token exists, the header is filled from user info saved in
 * preferences. It is filled again whenever a sticky user-info event arrives on the main thread.
 * onResume resets the header to the default avatar and a login prompt when no token is set.
 * Tapping the header runs the login check or opens the user's center page, and the search icon
 * opens the search list.
 */
package com.torbetro.mall.module.bbs.view;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.module.bbs.view.view.CircleFragment;
import com.torbetro.mall.module.bbs.view.view.FriendFragment;
import com.torbetro.mall.module.bbs.view.view.HotFragment;
import com.torbetro.mall.module.bbs.view.view.MyBbsFragment;
import com.torbetro.mall.module.search.support.SearchTabAdapter;
import com.torbetro.mall.module.search.view.SearchBBsListActivity;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BbsFragment extends BaseFragment {
  @BindView(R.id.bbs_tl)
  TabLayout bbsTl;
  @BindView(R.id.bbs_vp)
  ViewPager bbsVp;
  @BindView(R.id.bbs_pic)
  SimpleDraweeView bbsPic;
  @BindView(R.id.bbs_userName)
  TextView bbsUserName;
  private String[] tabTitles;
  private SearchTabAdapter pagerAdapter;
  private List<Fragment> fragments = new ArrayList<Fragment>();
  private FragmentManager fragmentManager;

  @Override public int getLayoutId() {
    // The event subscription starts as a side effect of supplying the layout id.
    registerEventBus();
    return R.layout.fragment_bbs;
  }

  @Override public void loadData() {
    // With no token the header is left alone here, and onResume fills it with the default avatar
    // and the login prompt.
    if (!StringUtils.isEmpty(MyApp.token)) {
      loadUserInfo();
    }
  }

  @Override public void initViews() {
    // Titles pair with fragments by position, so the array order must follow the hot, circle, my
    // and friend order used below.
    tabTitles = getResources().getStringArray(R.array.tabs_bbs);
    fragments.add(new HotFragment());
    fragments.add(new CircleFragment());
    fragments.add(new MyBbsFragment());
    fragments.add(new FriendFragment());
    fragmentManager = getChildFragmentManager();
    pagerAdapter = new SearchTabAdapter(fragmentManager, fragments, tabTitles);
    bbsVp.setAdapter(pagerAdapter);
    // Setting the offscreen limit to the page count (4) keeps every child fragment alive while the
    // user swipes between tabs.
    bbsVp.setOffscreenPageLimit(fragments.size());
    bbsTl.setupWithViewPager(bbsVp);
    // This listener sends users without a token to login when they select the third or fourth
    // page.
    bbsVp.addOnPageChangeListener(new BbsPageChangeListener(this));
  }

  private void loadUserInfo() {
    String userJson = MyApp.preferences.getString("userInfo");
    // If no user info has been saved, the header keeps whatever it showed before.
    if (userJson!=null){
      UserInfoJSON jsonBean = new com.google.gson.Gson().fromJson(userJson, UserInfoJSON.class);
      showUserInfo(jsonBean);
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEvent(UserInfoJSON jsonBean){
    if (jsonBean!=null) showUserInfo(jsonBean);
  }

  @Override public void onResume() {
    super.onResume();
    if (StringUtils.isEmpty(MyApp.token)) {
      bbsPic.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.mipmap.default_avatar));
      bbsUserName.setText("登录/注册");
    }
  }

  private void showUserInfo(UserInfoJSON jsonBean) {
    UserInfoJSON.ReturnObjectBean returnObject = jsonBean.getReturnObject();
    /**
     * 头像
     * */
    ImageLoader.getInstance().loadImage(bbsPic, returnObject.getUserImage(),
        MyApp.screenWidth / 6,
        MyApp.screenWidth / 6);
    /**
     * 用户名
     * */
    if (StringUtils.isEmpty(returnObject.getNickname())) {
      // The view name is used only when the nickname is empty: nickname "" with view name "abc"
      // shows "abc".
      bbsUserName.setText(returnObject.getViewName());
    } else {
      bbsUserName.setText(returnObject.getNickname());
    }
  }


  @OnClick({ R.id.bbs_pic, R.id.bbs_userName, R.id.bbs_search_icon })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bbs_pic:
      case R.id.bbs_userName:
        // The avatar and the name share one action: the login check when there is no token,
        // otherwise the user center page for MyApp.userId.
        if (StringUtils.isEmpty(MyApp.token)) {
          checkLogin();
        } else {
          MessageUtils.openWebPage(ApiUrls.userCenterUrl(MyApp.userId),getContext());
        }
        break;
      case R.id.bbs_search_icon:
        startActivity(new Intent(getContext(), SearchBBsListActivity.class));
        break;
    }
  }

}
