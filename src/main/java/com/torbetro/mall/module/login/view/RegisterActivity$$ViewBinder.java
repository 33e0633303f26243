/*
 * Binds RegisterActivity's views by id into its fields. It attaches click listeners to the
 * register button, the SMS code checkbox, the agreement text and the back arrow. The returned
 * RegisterUnbinder keeps those four views so that unbind can remove their listeners and null every
 * bound field. A second unbind throws.
 */
package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_text, "field 'toolbarTitle'");
    // The account and SMS code fields are looked up under forget_ ids on the register screen, so
    // the register layout must define those ids.
    view = finder.findRequiredView(source, R.id.forget_accounts_et, "field 'accountsEt'");
    target.accountsEt = finder.castView(view, R.id.forget_accounts_et, "field 'accountsEt'");
    view = finder.findRequiredView(source, R.id.forget_sms_code_et, "field 'smsCodeEt'");
    target.smsCodeEt = finder.castView(view, R.id.forget_sms_code_et, "field 'smsCodeEt'");
    view = finder.findRequiredView(source, R.id.register_password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.register_password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.register_btn, "field 'btn'");
    unbinder.registerView = view;
    view.setOnClickListener(new RegisterBtnClickListener(this, target));
    // castView casts to the field's declared type, here CheckBox, so the view with this id must be
    // one or binding fails.
    view = finder.findRequiredView(source, R.id.forget_get_sms_code, "field 'getSmsCode' and method 'onClick'");
    target.getSmsCode = finder.castView(view, R.id.forget_get_sms_code, "field 'getSmsCode'");
    unbinder.smsCodeView = view;
    view.setOnClickListener(new RegisterSmsCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.register_agreement_cb, "field 'agreementCb'");
    target.agreementCb = finder.castView(view, R.id.register_agreement_cb, "field 'agreementCb'");
    view = finder.findRequiredView(source, R.id.register_agreement_tv, "field 'agreementTv' and method 'onClick'");
    target.agreementTv = finder.castView(view, R.id.register_agreement_tv, "field 'agreementTv'");
    unbinder.agreementView = view;
    view.setOnClickListener(new RegisterAgreementClickListener(this, target));
    // toolbar_back has no field on the activity; toolbarBackView on the unbinder is the only
    // reference, and clearViews needs it to detach the listener.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new RegisterToolbarBackClickListener(this, target));
    return unbinder;
  }

  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<>(target);
  }

  protected static class RegisterUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can remove listeners.
     */
    View registerView;

    View smsCodeView;

    View agreementView;

    View toolbarBackView;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an instance that is already unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views and fields through the target. The steps
     * follow the binding order, and no step depends on another.
     */
    protected void clearViews(T target) {
      target.toolbarTitle = null;
      target.accountsEt = null;
      target.smsCodeEt = null;
      target.passwordEt = null;
      registerView.setOnClickListener(null);
      target.btn = null;
      smsCodeView.setOnClickListener(null);
      target.getSmsCode = null;
      target.progressBar = null;
      target.agreementCb = null;
      agreementView.setOnClickListener(null);
      target.agreementTv = null;
      toolbarBackView.setOnClickListener(null);
    }
  }
}
