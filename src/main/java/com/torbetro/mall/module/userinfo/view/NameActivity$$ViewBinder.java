/*
 * Connects NameActivity to its layout. bind looks up each required view by id, stores the cast
 * views in the activity's fields, and attaches debouncing click listeners to the save and back
 * views; both listeners forward to NameActivity.onClick. The returned NameUnbinder keeps those two
 * clickable views so that unbind can later clear the activity's fields and detach the listeners.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class NameActivity$$ViewBinder<T extends NameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    NameUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup, so the layout must contain every id listed here,
    // including toolbar_text, toolbar_btn, my_info_et and toolbar_back.
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onClick'");
    target.toolbarBtn = finder.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'");
    // The save view is stored before the variable view is reused for the back button, because
    // unbindViews needs both views to remove their listeners.
    unbinder.saveView = view;
    view.setOnClickListener(new NameSaveClickListener(this, target));
    target.myInfoEt = finder.castView(finder.findRequiredView(source, R.id.my_info_et, "field 'myInfoEt'"), R.id.my_info_et, "field 'myInfoEt'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new NameBackClickListener(this, target));
    return unbinder;
  }

  protected NameUnbinder<T> createUnbinder(T target) {
    return new NameUnbinder<>(target);
  }

  protected static class NameUnbinder<T extends NameActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    protected NameUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has run, target is null, so a second call throws and each bind allows only one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.toolbarText = null;
      target.toolbarBtn = null;
      target.myInfoEt = null;

      saveView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
