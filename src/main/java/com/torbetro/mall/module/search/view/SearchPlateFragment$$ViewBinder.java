/*
 * Binds the view with id recyclerView into a SearchPlateFragment's rv field and returns an
 * unbinder that clears that field again. findRequiredView fails if the source has no such view.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class SearchPlateFragment$$ViewBinder<T extends SearchPlateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PlateUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rv'");
    target.rv = finder.castView(view, R.id.recyclerView, "field 'rv'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder type.
   */
  protected PlateUnbinder<T> createUnbinder(T target) {
    return new PlateUnbinder(target);
  }

  protected static class PlateUnbinder<T extends SearchPlateFragment> implements Unbinder {
    private T target;

    protected PlateUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.rv = null;
    }
  }
}
