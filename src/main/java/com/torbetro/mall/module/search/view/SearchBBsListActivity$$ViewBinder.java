/*
 * Connects SearchBBsListActivity's tab strip, pager and search box to its layout, and routes
 * clicks on the back arrow and the search button to listeners, keeping both clicked views in the
 * unbinder. unbind clears the three fields and removes both listeners, and may run only once.
 */
package com.torbetro.mall.module.search.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class SearchBBsListActivity$$ViewBinder<T extends com.torbetro.mall.module.search.view.SearchBBsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Neither clickable view has a field in the activity, so backView and searchView on the
    // unbinder are the only references used later to detach their listeners.
    ViewUnbinder unbinder = createUnbinder(target);
    // castView turns each found view into the field's declared type: TabLayout, ViewPager or
    // EditText.
    target.tab = finder.castView(finder.findRequiredView(source, R.id.search_list_tab, "field 'tab'"), R.id.search_list_tab, "field 'tab'");
    target.viewPagerKnow = finder.castView(finder.findRequiredView(source, R.id.viewPager_know, "field 'viewPagerKnow'"), R.id.viewPager_know, "field 'viewPagerKnow'");
    target.searchEt = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'searchEt'"), R.id.toolbar_text, "field 'searchEt'");
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new SearchBBsListActivityBackClick(this, target));
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new SearchBBsListActivitySearchClick(this, target));
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.torbetro.mall.module.search.view.SearchBBsListActivity> implements Unbinder {
    private T target;

    View backView;

    View searchView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tab = null;
      target.viewPagerKnow = null;
      target.searchEt = null;
      backView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }
}
