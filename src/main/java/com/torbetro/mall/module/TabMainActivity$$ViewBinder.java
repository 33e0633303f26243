/*
 * Binds the tab activity's viewPager and indicator fields to views looked up by resource id, then
 * returns an unbinder that later sets both fields back to null. The lookup goes through
 * findRequiredView, which fails if a view is missing from the layout.
 */
package com.torbetro.mall.module;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class TabMainActivity$$ViewBinder<T extends TabMainActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.tab_main_viewPager, "field 'viewPager'"), R.id.tab_main_viewPager, "field 'viewPager'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.tab_main_indicator, "field 'indicator'"), R.id.tab_main_indicator, "field 'indicator'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they bind.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder(target);
  }

  /**
   * Simple unbinder that has a reference to a {@linkplain ViewBinder#bind(Finder, Object, Object)
   * bound} target of {@code <T>}.
   */
  protected static class ViewUnbinder<T extends TabMainActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after releasing, so a second call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Clears each field that bind sets; any field added to bind needs a matching line here.
     */
    protected void releaseFields(T target) {
      target.viewPager = null;
      target.indicator = null;
    }
  }
}
