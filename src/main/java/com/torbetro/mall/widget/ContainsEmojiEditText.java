/*
 * EditText that attaches an EmojiInputWatcher to itself in each of its three constructors. It also
 * offers a static test that reports whether a string holds any character outside a fixed allowed
 * set.
 */
package com.torbetro.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

    Context context;
    boolean filtering;
    int lastSelection;
    String lastText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initWatcher();
    }

    private void initWatcher() {
        addTextChangedListener(new EmojiInputWatcher(this));
    }

    // 检测是否有emoji表情
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A char never exceeds 0xFFFF, so the last range cannot match. Surrogate halves (0xD800 to
     * 0xDFFF), which encode characters above 0xFFFF such as most emoji, therefore count as
     * disallowed. Controls below 0x20 other than NUL, tab, newline and carriage return are also
     * disallowed, as are 0xFFFE and 0xFFFF.
     */
    private static boolean isAllowedChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
