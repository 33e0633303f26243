/*
 * Binds WebActivity's views with Butter Knife: it fills six view fields and attaches debounced
 * click listeners to four views, all routed to WebActivity.onClick. The returned unbinder keeps
 * each clicked view so unbind can detach its listener, including the back view, which has no
 * field. Every lookup is required, so a layout missing any of the seven ids fails at bind time
 * with the quoted description.
 */
package com.torbetro.mall.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    WebViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.web_icon, "field 'webIcon' and method 'onClick'");
    target.webIcon = finder.castView(view, R.id.web_icon, "field 'webIcon'");
    // Storing the view in the unbinder lets the listener be removed without relying on the
    // activity field.
    unbinder.webIconView = view;
    view.setOnClickListener(new WebIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_toolbar, "field 'loginToolbar'");
    target.loginToolbar = finder.castView(view, R.id.login_toolbar, "field 'loginToolbar'");
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onClick'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    unbinder.btnTextView = view;
    view.setOnClickListener(new BtnTextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.web_home, "field 'webHome' and method 'onClick'");
    target.webHome = finder.castView(view, R.id.web_home, "field 'webHome'");
    unbinder.webHomeView = view;
    view.setOnClickListener(new WebHomeClickListener(this, target));
    // The back view is bound only for its click, so the unbinder is its sole holder.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new ToolbarBackClickListener(this, target));
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected WebViewUnbinder<T> createUnbinder(T target) {
    return new WebViewUnbinder<>(target);
  }

  protected static class WebViewUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    View webIconView;

    View btnTextView;

    View webHomeView;

    View toolbarBackView;

    protected WebViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Clears all six fields and detaches all four listeners, so the views no longer reach the
     * activity through a listener.
     */
    protected void unbind(T target) {
      target.web = null;
      target.toolbarText = null;

      webIconView.setOnClickListener(null);
      target.webIcon = null;
      target.loginToolbar = null;

      btnTextView.setOnClickListener(null);
      target.btnText = null;

      webHomeView.setOnClickListener(null);
      target.webHome = null;

      toolbarBackView.setOnClickListener(null);
    }
  }
}
