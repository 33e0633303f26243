/*
 * Converts the date picked in a DatePickerDialog into a year-month-day string and hands it to
 * InfoActivity.submitBirthday.
 */
package com.torbetro.mall.module.userinfo.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final InfoActivity activity;

    BirthdayDateSetListener(InfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The parts are not zero-padded. Choosing 5 March 1990 delivers month 2, which yields
     * "1990-3-5".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int date) {
        // DatePicker months are zero-based
        activity.submitBirthday(year + "-" + (month + 1) + "-" + date);
    }
}
