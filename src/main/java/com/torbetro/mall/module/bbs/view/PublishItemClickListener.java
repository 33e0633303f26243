package com.torbetro.mall.module.bbs.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.R;

/**
 * Handles clicks inside a picture slot: the remove button drops that slot, and tapping an entry
 * whose getPhotoPath() is null opens the picker.
 */
class PublishItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    final PublishActivity activity;

    PublishItemClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.publish_item_lose:
                // put the empty add-picture slot back after a removal
                if (activity.picLimitReached) {
                    // A newly built entry is appended to act as the empty add slot again.
                    activity.selectedPhotos.add(new cn.finalteam.galleryfinal.model.PhotoInfo());
                    activity.picLimitReached = false;
                }
                adapter.remove(position);
                break;

            case R.id.publish_item_pic:
                cn.finalteam.galleryfinal.model.PhotoInfo photo = (cn.finalteam.galleryfinal.model.PhotoInfo) adapter.getData().get(position);
                // Tapping a real picture does nothing; only the add slot opens the picker.
                if (photo.getPhotoPath() == null) {
                    // The config gets the current selection before the picker is opened with it.
                    activity.galleryConfig.setSelected(activity.selectedPhotos);

                    cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(1001,
                            activity.galleryConfig.build(),
                            activity.imageCallback);
                }
                break;
        }
    }
}
