/*
 * Blocks emoji in a ContainsEmojiEditText: beforeTextChanged saves the text and cursor, and
 * onTextChanged checks only the inserted span and, if it holds emoji, restores the saved state.
 * The watcher shares the field's filtering, lastText and lastSelection.
 */
package com.torbetro.mall.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Rejects typed or pasted emoji: the text before the change is put back and the user is told.
 */
class EmojiInputWatcher implements TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiInputWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // During the restore the field's text still holds the emoji, so saving it then would
        // overwrite the good copy.
        if (!editText.filtering) {
            editText.lastSelection = editText.getSelectionEnd();
            editText.lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of zero means a pure deletion, with nothing inserted to check.
        if (editText.filtering || count == 0) {
            return;
        }
        CharSequence input = s.subSequence(start, start + count);
        if (ContainsEmojiEditText.containsEmoji(input.toString())) {
            // Raised around setText because that call fires this watcher again.
            editText.filtering = true;
            editText.setText(editText.lastText);
            editText.setSelection(Math.min(editText.lastSelection, editText.length()));
            editText.filtering = false;
            Toast.makeText(editText.context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
