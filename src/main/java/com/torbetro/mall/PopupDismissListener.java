/*
 * Restores full window opacity when the popup closes, undoing the 0.5 alpha that showPopupWindow
 * set.
 */
package com.torbetro.mall;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final AbstractActivity activity;

    PopupDismissListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1);
    }
}
