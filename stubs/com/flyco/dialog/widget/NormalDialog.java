// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog.widget.NormalDialog): a Dialog with title, content and two buttons built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private final float dp;
    private final LinearLayout root;
    private final TextView titleTv;
    private final TextView contentTv;
    /**
     * Always two buttons, left then right; the library's NormalDialog can show one, two or three,
     * chosen by btnNum.
     */
    private final TextView[] btns = new TextView[2];
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];
    private final GradientDrawable background = new GradientDrawable();
    private float widthScale = 0.88f;
    private float heightScale;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dp = context.getResources().getDisplayMetrics().density;
        background.setColor(Color.WHITE);
        background.setCornerRadius(3 * dp);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(background);

        titleTv = new TextView(context);
        titleTv.setVisibility(View.GONE);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(20);
        titleTv.setPadding((int) (15 * dp), (int) (15 * dp), (int) (15 * dp), 0);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setTextColor(Color.parseColor("#383838"));
        contentTv.setTextSize(17);
        contentTv.setMinHeight((int) (68 * dp));
        contentTv.setPadding((int) (15 * dp), (int) (10 * dp), (int) (15 * dp), (int) (10 * dp));
        root.addView(contentTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < btns.length; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
                row.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) dp), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(context);
            btn.setText(texts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(Color.parseColor("#8A000000"));
            btn.setTextSize(15);
            btn.setClickable(true);
            btn.setOnClickListener(new ButtonClick(i));
            btns[i] = btn;
            row.addView(btn, new LinearLayout.LayoutParams(0, (int) (45 * dp), 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public NormalDialog title(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleTv.setTextColor(color);
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        titleTv.setTextSize(size);
        return this;
    }

    /** Style 1 centres the title; any other style puts it on the left. */
    public NormalDialog style(int style) {
        titleTv.setGravity(style == 1 ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return this;
    }

    public NormalDialog content(String content) {
        contentTv.setText(content);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentTv.setTextColor(color);
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        contentTv.setTextSize(size);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        contentTv.setGravity(gravity);
        return this;
    }

    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < btns.length; i++) {
            btns[i].setText(texts[i]);
        }
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < btns.length; i++) {
            btns[i].setTextColor(colors[Math.min(i, colors.length - 1)]);
        }
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        for (int i = 0; i < btns.length; i++) {
            btns[i].setTextSize(sizes[Math.min(i, sizes.length - 1)]);
        }
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float radius) {
        background.setCornerRadius(radius * dp);
        return this;
    }

    /** Share of the screen width the dialog takes. */
    public NormalDialog widthScale(float scale) {
        widthScale = scale;
        return this;
    }

    /** Share of the screen height the dialog takes; 0 wraps the content. */
    public NormalDialog heightScale(float scale) {
        heightScale = scale;
        return this;
    }

    /** Played on the dialog's content each time it is shown. */
    public NormalDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    /** Kept for the caller; the dialog closes at once on dismiss. */
    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        // In the library this animation runs on dismiss and the dialog closes only when it ends.
        dismissAnim = anim;
        return this;
    }

    /** Left then right button; a button without a listener just dismisses. */
    public void setOnBtnClickL(OnBtnClickL... l) {
        for (int i = 0; i < l.length && i < listeners.length; i++) {
            listeners[i] = l[i];
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int height = heightScale > 0 ? (int) (metrics.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout((int) (metrics.widthPixels * widthScale), height);
        if (showAnim != null) {
            showAnim.playOn(root);
        }
    }

    private class ButtonClick implements View.OnClickListener {
        private final int index;

        ButtonClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (listeners[index] != null) {
                listeners[index].onBtnClick();
            } else {
                dismiss();
            }
        }
    }
}
