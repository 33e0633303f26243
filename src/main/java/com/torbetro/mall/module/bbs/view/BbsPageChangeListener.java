/*
 * Watches page selection in the community pager and opens the login screen when a user without a
 * token moves past the first two pages.
 */
package com.torbetro.mall.module.bbs.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.StringUtils;

class BbsPageChangeListener implements ViewPager.OnPageChangeListener {
  final BbsFragment fragment;

  BbsPageChangeListener(BbsFragment bbsFragment) {
    fragment = bbsFragment;
  }

  /**
   * Scroll progress and scroll state changes are ignored.
   */
  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  // pages after the second one need a logged-in user
  @Override public void onPageSelected(int position) {
    // Positions are zero-based, so only pages 2 and 3 trigger login; the pager selection itself is
    // not reverted.
    if (StringUtils.isEmpty(MyApp.token)&&position>1) {
      fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
