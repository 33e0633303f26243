/*
 * Connects SexActivity to its layout. bind stores the toolbar title, save button and sex radio
 * group in the activity, and attaches debouncing listeners to the save and back views; both
 * listeners call SexActivity.onClick. SexUnbinder keeps those two views so that a single unbind
 * can null the three fields and remove the listeners.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class SexActivity$$ViewBinder<T extends SexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SexUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout must contain toolbar_text, toolbar_btn, rg_sex_select
    // and toolbar_back.
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onClick'");
    target.toolbarBtn = finder.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'");
    // The save view is saved before view is reused for the back button, so both listeners can be
    // detached later.
    unbinder.saveView = view;
    view.setOnClickListener(new SexSaveClickListener(this, target));
    target.rgSexSelect = finder.castView(finder.findRequiredView(source, R.id.rg_sex_select, "field 'rgSexSelect'"), R.id.rg_sex_select, "field 'rgSexSelect'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new SexBackClickListener(this, target));
    return unbinder;
  }

  protected SexUnbinder<T> createUnbinder(T target) {
    return new SexUnbinder<>(target);
  }

  protected static class SexUnbinder<T extends SexActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    protected SexUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws rather than touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.toolbarText = null;
      target.toolbarBtn = null;
      target.rgSexSelect = null;

      saveView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
