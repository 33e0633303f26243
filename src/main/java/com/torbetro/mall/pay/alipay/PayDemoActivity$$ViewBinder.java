/*
 * Binds PayDemoActivity's views: bind looks up each required view by id, casts it into the
 * matching target field, and attaches debouncing click listeners that forward to the activity's
 * onClick. The returned ActivityUnbinder keeps the three clickable views so unbind can detach
 * their listeners and null every bound field; a second unbind throws.
 */
package com.torbetro.mall.pay.alipay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class PayDemoActivity$$ViewBinder<T extends PayDemoActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, putting the quoted description
   * in its message, so a layout that drops any of these ids fails here at bind time.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    target.payLl = finder.findRequiredView(source, R.id.pay_ll, "field 'payLl'");
    target.totalAmount = finder.castView(finder.findRequiredView(source, R.id.aliPay_totalAmount, "field 'totalAmount'"), R.id.aliPay_totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // The raw view is kept on the unbinder so unbindFields can clear its listener without going
    // through the target field.
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new ToolbarBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.aliPay_btn, "field 'aliPayBtn' and method 'onClick'");
    target.aliPayBtn = finder.castView(view, R.id.aliPay_btn, "field 'aliPayBtn'");
    unbinder.aliPayBtnView = view;
    view.setOnClickListener(new AliPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wxPay_btn, "field 'wxPayBtn' and method 'onClick'");
    target.wxPayBtn = finder.castView(view, R.id.wxPay_btn, "field 'wxPayBtn'");
    unbinder.wxPayBtnView = view;
    view.setOnClickListener(new WxPayClickListener(this, target));
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder(target);
  }

  protected static class ActivityUnbinder<T extends PayDemoActivity> implements Unbinder {
    private T target;

    View toolbarBackView;

    View aliPayBtnView;

    View wxPayBtnView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so unbinding twice is
      // an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.toolbarText = null;
      target.payLl = null;
      target.totalAmount = null;
      toolbarBackView.setOnClickListener(null);
      target.toolbarBack = null;
      aliPayBtnView.setOnClickListener(null);
      target.aliPayBtn = null;
      wxPayBtnView.setOnClickListener(null);
      target.wxPayBtn = null;
    }
  }
}
