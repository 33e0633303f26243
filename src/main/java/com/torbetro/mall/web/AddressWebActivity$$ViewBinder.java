/*
 * Binds AddressWebActivity's views with Butter Knife: bind looks up each required view in the
 * source, casts three of them into the activity's fields, and attaches debounced click listeners
 * to the back and toolbar-button views. It returns an unbinder that remembers those two views.
 * findRequiredView fails with the quoted description when an id is absent, so the layout must
 * contain all five ids. The unbinder clears the fields and listeners once, and a second unbind
 * throws.
 */
package com.torbetro.mall.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class AddressWebActivity$$ViewBinder<T extends AddressWebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AddressWebActivity$$ViewBinder.AddressViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.web_icon, "field 'toolbarBtn'");
    target.toolbarBtn = finder.castView(view, R.id.web_icon, "field 'toolbarBtn'");
    // The back view has no field in the activity, so only the unbinder holds it, which lets unbind
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new AddressBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_btn, "method 'onClick'");
    unbinder.btnView = view;
    view.setOnClickListener(new AddressBtnClickListener(this, target));
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected AddressWebActivity$$ViewBinder.AddressViewUnbinder<T> createUnbinder(T target) {
    return new AddressWebActivity$$ViewBinder.AddressViewUnbinder<>(target);
  }

  protected static class AddressViewUnbinder<T extends AddressWebActivity> implements Unbinder {
    private T target;

    View backView;

    View btnView;

    protected AddressViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.web = null;
      target.toolbarText = null;
      target.toolbarBtn = null;

      // Removing the listeners drops the views' references to the activity held through each
      // listener.
      backView.setOnClickListener(null);
      btnView.setOnClickListener(null);
    }
  }
}
