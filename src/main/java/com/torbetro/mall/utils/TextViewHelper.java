/*
 * Formats yuan prices for TextViews and reads or decorates EditText and TextView text.
 */
package com.torbetro.mall.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewHelper {

    public static String formatPrice(double price) {
        // Always two decimals, using the default locale, so 12.5 becomes "¥12.50".
        return "¥" + String.format("%.2f", price);
    }

    public static void setPriceText(TextView tv, double price) {
        String priceStr = formatPrice(price);
        SpannableString spannableString = new SpannableString(priceStr);
        // Shrinks the leading "¥" and the last two digits to 70%. For "¥12.50" the spans cover "¥"
        // and "50", leaving "12." at full size.
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), priceStr.length() - 2, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv.setTextColor(Color.parseColor("#E4393C"));
    }

    /**
     * 设置划线价
     */
    public static void setStrikePriceText(TextView tv, double price) {
        tv.setText("¥" + String.format("%.2f", price));
        // setFlags replaces every paint flag with just these two.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间加横线
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // A null EditText counts as not empty and returns false.
        if (editText != null && editText.getText().toString().trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static String getTrimmedText(EditText editText) {
        return editText != null ? editText.getText().toString().trim() : null;
    }

    public static void setUnderline(TextView textView) {
        // setFlags clears the other paint flags, so anti-aliasing is turned back on afterwards.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }
}
