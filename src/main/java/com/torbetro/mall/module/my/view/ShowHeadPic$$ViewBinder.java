/*
 * Binds ShowHeadPic to its layout. bind fills the toolbar title and image fields and sets a click
 * listener on the back button. The unbinder it returns clears both fields and that listener. All
 * three ids are required, and unbind may be called only once; it throws if the bindings were
 * already cleared.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class ShowHeadPic$$ViewBinder<T extends ShowHeadPic> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShowHeadPicUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.show_sdv, "field 'showSdv'");
    target.showSdv = finder.castView(view, R.id.show_sdv, "field 'showSdv'");
    // The back button is kept only in the unbinder, because the activity has no field for it.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new ShowHeadPicClickListener(this, target));
    return unbinder;
  }

  protected ShowHeadPicUnbinder<T> createUnbinder(T target) {
    return new ShowHeadPicUnbinder<T>(target);
  }

  protected static class ShowHeadPicUnbinder<T extends ShowHeadPic> implements Unbinder {
    private T target;

    View backView;

    protected ShowHeadPicUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.toolbarText = null;
      target.showSdv = null;

      backView.setOnClickListener(null);
    }
  }
}
