/*
 * Butter Knife binder that fills GuideActivity's three view fields from the inflated layout and
 * returns an unbinder that nulls them again. bind looks each id up through the Finder and casts
 * where the field type is narrower than View. createUnbinder is the hook a subclass can override
 * to supply its own unbinder.
 */
package com.torbetro.mall.module.welcome;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T>{
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GuideActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at bind time when the layout lacks the id, so a missing vg_guide,
    // ll_point or red_point shows up here rather than as a null field later.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vg_guide, "field 'viewPager'"), R.id.vg_guide, "field 'viewPager'");
    target.llPoint = finder.castView(finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'"), R.id.ll_point, "field 'llPoint'");
    target.redPoint = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    return unbinder;
  }

  protected GuideActivityUnbinder<T> createUnbinder(T target) {
    return new GuideActivityUnbinder<>(target);
  }

  protected static class GuideActivityUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected GuideActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once; a second call throws because the target reference was already
      // dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.viewPager = null;
      target.llPoint = null;
      target.redPoint = null;
    }
  }
}
