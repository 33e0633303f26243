/*
 * Wires ForgetActivity's layout to its fields and click handler through ButterKnife. bind looks up
 * each required view by id and stores it in the matching field. It routes clicks on the submit
 * button, the code checkbox and the toolbar back view to target.onClick. The returned unbinder
 * keeps those three views so unbind can detach their listeners and null the fields, and it may run
 * only once.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class ForgetActivity$$ViewBinder<T extends ForgetActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when the id is absent, so
   * every bound id must exist in the layout passed as source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ForgetActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarTitle'"), R.id.toolbar_text, "field 'toolbarTitle'");
    target.accountsEt = finder.castView(finder.findRequiredView(source, R.id.forget_accounts_et, "field 'accountsEt'"), R.id.forget_accounts_et, "field 'accountsEt'");
    target.smsCodeEt = finder.castView(finder.findRequiredView(source, R.id.forget_sms_code_et, "field 'smsCodeEt'"), R.id.forget_sms_code_et, "field 'smsCodeEt'");
    target.newPasswordEt1 = finder.castView(finder.findRequiredView(source, R.id.forget_new_password_et1, "field 'newPasswordEt1'"), R.id.forget_new_password_et1, "field 'newPasswordEt1'");
    target.newPasswordEt2 = finder.castView(finder.findRequiredView(source, R.id.forget_new_password_et2, "field 'newPasswordEt2'"), R.id.forget_new_password_et2, "field 'newPasswordEt2'");
    // The button serves as both a field and a click target, so the view is looked up once and
    // reused for the cast, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.forget_btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.forget_btn, "field 'btn'");
    unbinder.forgetBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable posted on
    // this click has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_get_sms_code, "field 'getSmsCode' and method 'onClick'");
    target.getSmsCode = finder.castView(view, R.id.forget_get_sms_code, "field 'getSmsCode'");
    unbinder.getSmsCodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // The back view has no field, so the unbinder holds the only reference needed to remove its
    // listener later.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected ForgetActivityUnbinder<T> createUnbinder(T target) {
    return new ForgetActivityUnbinder<T>(target);
  }
  protected static class ForgetActivityUnbinder<T extends ForgetActivity> implements Unbinder {
    /**
     * Set to null after unbinding; the null check in unbind turns a second call into an
     * IllegalStateException.
     */
    private T target;
    View forgetBtnView;
    View getSmsCodeView;
    View toolbarBackView;
    protected ForgetActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, which are
     * nulled here and, for the back view, never existed.
     */
    protected void unbindViews(T target) {
      target.toolbarTitle = null;

      target.accountsEt = null;

      target.smsCodeEt = null;

      target.newPasswordEt1 = null;

      target.newPasswordEt2 = null;

      forgetBtnView.setOnClickListener(null);

      target.btn = null;

      getSmsCodeView.setOnClickListener(null);

      target.getSmsCode = null;

      target.progressBar = null;

      toolbarBackView.setOnClickListener(null);
    }
  }
}
