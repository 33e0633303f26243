/*
 * Connects NickActivity to its layout. bind finds each required view by id, casts it into the
 * activity's fields, and attaches debouncing listeners to the save and back views; both listeners
 * call NickActivity.onClick. NickUnbinder keeps those two views so a single unbind can null the
 * activity's fields and remove the listeners.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class NickActivity$$ViewBinder<T extends NickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    NickUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout must provide toolbar_text, toolbar_btn, my_info_et
    // and toolbar_back.
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onClick'");
    target.toolbarBtn = finder.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'");
    // The save view is kept in the unbinder before view is reassigned to the back button; without
    // it, unbindViews could not detach the save listener.
    unbinder.saveView = view;
    view.setOnClickListener(new NickSaveClickListener(this, target));
    target.myInfoEt = finder.castView(finder.findRequiredView(source, R.id.my_info_et, "field 'myInfoEt'"), R.id.my_info_et, "field 'myInfoEt'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new NickBackClickListener(this, target));
    return unbinder;
  }

  protected NickUnbinder<T> createUnbinder(T target) {
    return new NickUnbinder<>(target);
  }

  protected static class NickUnbinder<T extends NickActivity> implements Unbinder {
    private T target;

    View saveView;

    View backView;

    protected NickUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and throws instead of clearing again.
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
