/*
 * Finds the login screen's views by id and stores them in LoginActivity's fields. It attaches
 * click listeners to the forget link, the login button, the toolbar button and the back arrow.
 * Each of those four clickable views is also kept on the returned LoginUnbinder, so that unbind
 * can detach its listener and null the activity's fields. A second unbind throws.
 */
package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The unbinder keeps its own reference to each clickable view. For toolbar_back it is the only
    // reference, since the activity has no field for that view.
    view = finder.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onClick'");
    target.loginForget = finder.castView(view, R.id.login_forget, "field 'loginForget'");
    unbinder.loginForgetView = view;
    view.setOnClickListener(new LoginForgetClickListener(this, target));
    // Views with no click handling are only looked up and cast, and the unbinder does not track
    // them.
    view = finder.findRequiredView(source, R.id.login_accounts_et, "field 'accountsEt'");
    target.accountsEt = finder.castView(view, R.id.login_accounts_et, "field 'accountsEt'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.login_password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.login_btn, "field 'btn'");
    unbinder.btnView = view;
    view.setOnClickListener(new LoginBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onClick'");
    target.toolbarBtn = finder.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'");
    unbinder.toolbarBtnView = view;
    view.setOnClickListener(new LoginToolbarBtnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new LoginToolbarBackClickListener(this, target));
    return unbinder;
  }

  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<>(target);
  }

  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View loginForgetView;

    View btnView;

    View toolbarBtnView;

    View toolbarBackView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an instance that is already unbound, so unbinding twice throws before
      // any view is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      // Listeners are removed through the stored views rather than through the activity's fields,
      // which have no entry for the back arrow.
      loginForgetView.setOnClickListener(null);
      target.loginForget = null;
      target.accountsEt = null;
      target.passwordEt = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.toolbarText = null;
      toolbarBtnView.setOnClickListener(null);
      target.toolbarBtn = null;
      target.progressBar = null;
      toolbarBackView.setOnClickListener(null);
    }
  }
}
