/*
 * Binds CircleFragment's recycler view, pull-to-refresh frame and empty-state frame to its fields
 * by view id, and returns an unbinder that later nulls those same three fields. bind fills each
 * field through ButterKnife's findRequiredView, which fails with an exception if the layout lacks
 * the id. The unbinder holds the fragment until unbind runs, and it can be unbound only once.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CircleUnbinder<T> unbinder = createUnbinder(target);
    // The field description string is only used in the error message if this lookup or cast fails.
    target.myRv = finder.castView(finder.findRequiredView(source, R.id.my_circle_rv, "field 'myRv'"), R.id.my_circle_rv, "field 'myRv'");
    target.mPtrFrame = finder.castView(finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'"), R.id.store_house_ptr_frame, "field 'mPtrFrame'");
    target.bbsNone = finder.castView(finder.findRequiredView(source, R.id.bbs_none, "field 'bbsNone'"), R.id.bbs_none, "field 'bbsNone'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder type.
   */
  protected CircleUnbinder<T> createUnbinder(T target) {
    return new CircleUnbinder<>(target);
  }

  protected static class CircleUnbinder<T extends CircleFragment> implements Unbinder {
    private T target;

    protected CircleUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * The fields cleared here must match the fields set in bind; a field bound but not cleared
     * would keep its view alive after unbind.
     */
    protected void clearViews(T target) {
      target.myRv = null;
      target.mPtrFrame = null;
      target.bbsNone = null;
    }
  }
}
