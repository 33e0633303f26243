/*
 * Connects SearchActivity's fields and click handling to the views of its inflated layout, then
 * undoes that on request. bind looks up each required view by id, stores it in the target (cast
 * where the field has a narrower type), and attaches click listeners to the search button, the
 * delete icon and the back arrow, keeping those three views in the unbinder. unbind may run once
 * after bind: it clears the target's view fields and removes the three listeners, and a second
 * call throws.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends com.torbetro.mall.module.search.view.SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder unbinder = createUnbinder(target);
    target.toolbarEt = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarEt'"), R.id.toolbar_text, "field 'toolbarEt'");
    target.searchLayout = finder.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = view;
    // searchBtnView holds the search_btn view, and unbindViews detaches the search button's
    // listener through this field.
    unbinder.searchBtnView = view;
    view.setOnClickListener(new SearchActivitySearchClick(this, target));
    view = finder.findRequiredView(source, R.id.search_del, "field 'searchDel' and method 'onClick'");
    target.searchDel = finder.castView(view, R.id.search_del, "field 'searchDel'");
    unbinder.searchDelView = view;
    view.setOnClickListener(new SearchActivityDeleteClick(this, target));
    target.searchNone = finder.findRequiredView(source, R.id.search_none, "field 'searchNone'");
    target.searchHot = finder.findRequiredView(source, R.id.search_hot, "field 'searchHot'");
    target.historyFl = finder.castView(finder.findRequiredView(source, R.id.search_history_fl, "field 'historyFl'"), R.id.search_history_fl, "field 'historyFl'");
    target.hotFl = finder.castView(finder.findRequiredView(source, R.id.search_hot_fl, "field 'hotFl'"), R.id.search_hot_fl, "field 'hotFl'");
    target.searchLl = finder.castView(finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'");
    // The back arrow has no field in the activity, so this view is kept only in the unbinder,
    // which unbindViews needs to remove its listener.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new SearchActivityBackClick(this, target));
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.torbetro.mall.module.search.view.SearchActivity> implements Unbinder {
    private T target;

    View searchBtnView;

    View searchDelView;

    View toolbarBackView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.toolbarEt = null;
      target.searchLayout = null;
      searchBtnView.setOnClickListener(null);
      target.searchBtn = null;
      searchDelView.setOnClickListener(null);
      target.searchDel = null;
      target.searchNone = null;
      target.searchHot = null;
      target.historyFl = null;
      target.hotFl = null;
      target.searchLl = null;
      toolbarBackView.setOnClickListener(null);
    }
  }
}
