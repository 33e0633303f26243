/*
 * Writes the plate count into the given TextView. onResponse passes the reply to showPlateNum,
 * which turns the return object into text by string concatenation, so a null return object is
 * shown as "null".
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.widget.TextView;

import com.android.volley.Response;
import com.torbetro.mall.model.data.UserPlateNumData;

final class UserPlateNumListener implements Response.Listener<UserPlateNumData> {
    final TextView view;

    UserPlateNumListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onResponse(UserPlateNumData response) {
        showPlateNum(response);
    }

    public void showPlateNum(UserPlateNumData response) {
        view.setText("" + response.getReturnObject());
    }
}
