/*
 * Wires MallFragment to its layout. bind looks up the recycler view and the pull-to-refresh frame
 * into the fragment's fields, and attaches click listeners to the logo and the toolbar. The
 * unbinder it returns undoes exactly these steps. bind needs the source view hierarchy to exist
 * already, and unbind may run only once.
 */
package com.torbetro.mall.module.mall.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MallFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mall_rv, "field 'homeRv'");
    target.homeRv = finder.castView(view, R.id.mall_rv, "field 'homeRv'");
    view = finder.findRequiredView(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.store_house_ptr_frame, "field 'mPtrFrame'");
    // The logo view is kept in the unbinder rather than in a fragment field, because only its
    // listener needs clearing later.
    view = finder.findRequiredView(source, R.id.logo, "method 'onClick'");
    unbinder.logoView = view;
    view.setOnClickListener(new LogoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mall_toolbar, "method 'onClick'");
    unbinder.toolbarView = view;
    view.setOnClickListener(new ToolbarClickListener(this, target));
    return unbinder;
  }

  protected MallFragmentUnbinder<T> createUnbinder(T target) {
    return new MallFragmentUnbinder<T>(target);
  }

  protected static class MallFragmentUnbinder<T extends MallFragment> implements Unbinder {
    private T target;

    View logoView;

    View toolbarView;

    protected MallFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.homeRv = null;
      target.mPtrFrame = null;

      logoView.setOnClickListener(null);
      toolbarView.setOnClickListener(null);
    }
  }
}
