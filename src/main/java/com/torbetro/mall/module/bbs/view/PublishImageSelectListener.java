package com.torbetro.mall.module.bbs.view;

import android.widget.Toast;

import cn.finalteam.galleryfinal.b.b_2;

import java.util.List;

class PublishImageSelectListener implements cn.finalteam.galleryfinal.e.a_2 {
  final PublishActivity activity;

  PublishImageSelectListener(PublishActivity publishActivity) {
    activity = publishActivity;
  }

  @Override public void a(int requestCode, List<b_2> resultList) {
    if (resultList != null) {
      activity.selectedPhotos.clear();
      activity.selectedPhotos.addAll(resultList);
      // keep an empty item for adding more pictures while below the limit of 9
      if (resultList.size() < 9) {
        activity.selectedPhotos.add(new b_2());
        activity.picLimitReached = false;
      } else {
        activity.picLimitReached = true;
      }
      activity.picAdapter.notifyDataSetChanged();
    }
  }

  @Override public void a(int errno, String errmsg) {
    Toast.makeText(activity, errmsg, Toast.LENGTH_SHORT).show();
  }
}
