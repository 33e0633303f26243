/*
 * Delayed task that dismisses the activity's popup, posted by dismissPopupDelayed.
 */
package com.torbetro.mall;

class DismissPopupRunnable implements Runnable {

    final AbstractActivity activity;

    DismissPopupRunnable(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.popupWindow.dismiss();
    }
}
