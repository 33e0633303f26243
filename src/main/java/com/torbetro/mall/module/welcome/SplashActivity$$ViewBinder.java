/*
 * Butter Knife binder for SplashActivity: bind finds the view with id sdv, casts it to the field's
 * image view type and stores it, and the returned unbinder nulls the field again. createUnbinder
 * lets a subclass supply its own unbinder.
 */
package com.torbetro.mall.module.welcome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T>{
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SplashActivityUnbinder<T> unbinder = createUnbinder(target);
    target.sdv = finder.castView(finder.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'");
    return unbinder;
  }

  protected SplashActivityUnbinder<T> createUnbinder(T target) {
    return new SplashActivityUnbinder<>(target);
  }

  protected static class SplashActivityUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected SplashActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only the first unbind succeeds; later calls throw because the target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.sdv = null;
    }
  }
}
