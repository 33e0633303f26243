/*
 * Forwards each text change of an EditTextWithDelete to its updateClearIcon, so the icon is
 * recomputed on every edit, typed or set in code; the before and after callbacks do nothing.
 */
package com.torbetro.mall.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field holds text.
 */
class ClearIconWatcher implements TextWatcher {
    final EditTextWithDelete editText;

    ClearIconWatcher(EditTextWithDelete editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
