/*
 * Sends each dismissal of AbstractActivity's dialog to onConfirmDismiss or onCancelDismiss,
 * clearing the flag first so the next dialog starts out unconfirmed.
 */
package com.torbetro.mall;

import android.content.DialogInterface;

class ActivityDismissListener implements DialogInterface.OnDismissListener {

    final AbstractActivity activity;

    ActivityDismissListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.confirmed) {
            activity.confirmed = false;
            activity.onConfirmDismiss();
        } else {
            activity.onCancelDismiss();
        }
    }
}
