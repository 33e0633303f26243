/*
 * Reacts to the photo source sheet shown by InfoActivity. A button choice opens either the
 * single-photo gallery or the camera through GalleryFinal, using the library's current function
 * config. InfoActivity is passed as the result callback, and closing the sheet does nothing here.
 */
package com.torbetro.mall.module.userinfo.view;

import com.baoyz.actionsheet.ActionSheet;

class PhotoPickerSheetListener implements ActionSheet.ActionSheetListener {
    final InfoActivity activity;

    PhotoPickerSheetListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(
            ActionSheet sheet,
            boolean isCancel
    ) {
    }

    @Override
    public void onOtherButtonClick(
            ActionSheet sheet,
            int index
    ) {
        // Index 0 opens the gallery with request code 1001, and index 1 opens the camera with
        // request code 1000. Any other index does nothing. The two codes differ, so the callback
        // can tell which source a photo came from.
        switch (index) {
            case 0: {
                cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(1001, cn.finalteam.galleryfinal.GalleryFinal.getCoreConfig().getFunctionConfig(), activity);
                break;
            }
            case 1: {
                cn.finalteam.galleryfinal.GalleryFinal.openCamera(1000, cn.finalteam.galleryfinal.GalleryFinal.getCoreConfig().getFunctionConfig(), activity);
                break;
            }
        }
    }
}
