/*
 * Binds the classify screen's views for ButterKnife. bind looks up the two lists and the indicator
 * by id into the activity's fields, then attaches click listeners to the back and search views;
 * both listeners call the activity's onClick. The returned unbinder keeps those two views, so
 * unbind can clear the fields and detach the listeners.
 */
package com.torbetro.mall.module.classify.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ViewBinder<T> {
  protected static class ClassifyActivityUnbinder<T extends ClassifyActivity> implements Unbinder {
    private T target;

    View backView;

    View searchView;

    protected ClassifyActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is nulled after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      release(target);
      target = null;
    }

    protected void release(T target) {
      target.rightRv = null;

      target.leftLv = null;

      target.indicator = null;

      // The listeners are detached through views kept on the unbinder, since the activity has no
      // fields for them.
      backView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ClassifyActivityUnbinder<T> unbinder = createUnbinder(target);
    // The string argument names the field or method that needs the view, for the message given
    // when the id is not found.
    target.rightRv = finder.castView(finder.findRequiredView(source, R.id.classify_right_rv, "field 'rightRv'"), R.id.classify_right_rv, "field 'rightRv'");
    target.leftLv = finder.castView(finder.findRequiredView(source, R.id.classify_left_lv, "field 'leftLv'"), R.id.classify_left_lv, "field 'leftLv'");
    target.indicator = finder.findRequiredView(source, R.id.classify_left_item_view, "field 'indicator'");
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(
         new com.torbetro.mall.module.classify.view.BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.classify_toolbar, "method 'onClick'");
    unbinder.searchView = view;
    view.setOnClickListener(
         new com.torbetro.mall.module.classify.view.SearchClickListener(this, target));
    return unbinder;
  }

  protected ClassifyActivityUnbinder<T> createUnbinder(T target) {
    return new ClassifyActivityUnbinder<>(target);
  }

}
