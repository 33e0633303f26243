/*
 * Binds MyBbsFragment's recycler view, pull-to-refresh frame and empty-state frame to its fields
 * by view id, and returns an unbinder that nulls the same three fields. ButterKnife's
 * findRequiredView throws when the layout lacks an id. The unbinder keeps the fragment only until
 * the one unbind call it allows.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyBbsFragment$$ViewBinder<T extends MyBbsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MyBbsUnbinder<T> unbinder = createUnbinder(target);
    target.rv = finder.castView(finder.findRequiredView(source, R.id.my_bbs_rv, "field 'rv'"), R.id.my_bbs_rv, "field 'rv'");
    target.mPtrFrame = finder.castView(finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'"), R.id.store_house_ptr_frame, "field 'mPtrFrame'");
    target.bbsNone = finder.castView(finder.findRequiredView(source, R.id.bbs_none, "field 'bbsNone'"), R.id.bbs_none, "field 'bbsNone'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected MyBbsUnbinder<T> createUnbinder(T target) {
    return new MyBbsUnbinder<>(target);
  }

  protected static class MyBbsUnbinder<T extends MyBbsFragment> implements Unbinder {
    private T target;

    protected MyBbsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call nulls target, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void clearViews(T target) {
      target.rv = null;
      target.mPtrFrame = null;
      target.bbsNone = null;
    }
  }
}
