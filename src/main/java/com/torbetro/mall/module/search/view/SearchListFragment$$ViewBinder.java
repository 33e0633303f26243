/*
 * Binds SearchListFragment's recycler view field to the view with id recyclerView, casting it to
 * RecyclerView. It returns an unbinder that nulls the field once; a second unbind throws.
 */
package com.torbetro.mall.module.search.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class SearchListFragment$$ViewBinder<T extends com.torbetro.mall.module.search.view.SearchListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder unbinder = createUnbinder(target);
    target.recycle = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recycle'"), R.id.recyclerView, "field 'recycle'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.torbetro.mall.module.search.view.SearchListFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, and that is how a repeat call is caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.recycle = null;
    }
  }
}
