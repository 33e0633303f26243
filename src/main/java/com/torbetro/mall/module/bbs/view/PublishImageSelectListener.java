/*
 * Handles the gallery picker result for the publish screen. It replaces the activity's photo list
 * with the picks and refreshes the grid. A failure shows the picker's message in a toast.
 */
package com.torbetro.mall.module.bbs.view;

import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

class PublishImageSelectListener implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
  final PublishActivity activity;

  PublishImageSelectListener(PublishActivity publishActivity) {
    activity = publishActivity;
  }

  @Override public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
    // A null result leaves the current list and the grid unchanged.
    if (resultList != null) {
      // The list object is cleared and refilled rather than replaced, so the adapter and the
      // gallery config keep pointing at the current picks.
      activity.selectedPhotos.clear();
      activity.selectedPhotos.addAll(resultList);
      // keep an empty item for adding more pictures while below the limit of 9
      if (resultList.size() < 9) {
        activity.selectedPhotos.add(new PhotoInfo());
        activity.picLimitReached = false;
      } else {
        activity.picLimitReached = true;
      }
      // A full refresh is needed because both the number and the order of the cells may have
      // changed.
      activity.picAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onHanlderFailure(int errno, String errmsg) {
    Toast.makeText(activity, errmsg, Toast.LENGTH_SHORT).show();
  }
}
