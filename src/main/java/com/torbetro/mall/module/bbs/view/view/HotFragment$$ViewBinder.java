/*
 * Binds HotFragment's recycler view and refresh frame to its fields by view id, and returns an
 * unbinder that nulls them again. The refresh frame is cast to the fragment's CusPtrFrameLayout
 * field type. A missing id makes findRequiredView throw, and the unbinder refuses a second unbind.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;
import com.torbetro.mall.widget.CusPtrFrameLayout;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HotUnbinder<T> unbinder = createUnbinder(target);
    target.rv = finder.castView(finder.findRequiredView(source, R.id.home_rv, "field 'rv'"), R.id.home_rv, "field 'rv'");
    target.mPtrFrame = finder.castView(finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'"), R.id.store_house_ptr_frame, "field 'mPtrFrame'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected HotUnbinder<T> createUnbinder(T target) {
    return new HotUnbinder<>(target);
  }

  protected static class HotUnbinder<T extends HotFragment> implements Unbinder {
    private T target;

    protected HotUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Only these two fields are bound for this fragment, so only they are cleared.
     */
    protected void clearViews(T target) {
      target.rv = null;
      target.mPtrFrame = null;
    }
  }
}
