/*
 * Wires BbsFragment's views once its layout exists. It looks up the tab layout, pager, avatar and
 * user name by id, and fails if any of them is missing. Taps on the avatar, user name and search
 * icon go to the fragment's single onClick through debouncing listeners. The returned unbinder
 * keeps the three clickable views so it can detach their listeners and clear the fragment's fields
 * one time.
 */
package com.torbetro.mall.module.bbs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class BbsFragment$$ViewBinder<T extends BbsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BbsFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.bbsTl = finder.castView(finder.findRequiredView(source, R.id.bbs_tl, "field 'bbsTl'"), R.id.bbs_tl, "field 'bbsTl'");
    target.bbsVp = finder.castView(finder.findRequiredView(source, R.id.bbs_vp, "field 'bbsVp'"), R.id.bbs_vp, "field 'bbsVp'");
    // This view both fills a field and gets a click listener, so it is looked up once and kept in
    // the unbinder for detaching later.
    view = finder.findRequiredView(source, R.id.bbs_pic, "field 'bbsPic' and method 'onClick'");
    target.bbsPic = finder.castView(view, R.id.bbs_pic, "field 'bbsPic'");
    unbinder.picView = view;
    view.setOnClickListener(new BbsPicClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bbs_userName, "field 'bbsUserName' and method 'onClick'");
    target.bbsUserName = finder.castView(view, R.id.bbs_userName, "field 'bbsUserName'");
    unbinder.userNameView = view;
    view.setOnClickListener(new BbsUserNameClickListener(this,target));
    // The search icon has no field in the fragment; only the unbinder holds a reference to it.
    view = finder.findRequiredView(source, R.id.bbs_search_icon, "method 'onClick'");
    unbinder.searchIconView = view;
    view.setOnClickListener(new BbsSearchClickListener(this,target));
    return unbinder;
  }

  protected BbsFragmentUnbinder<T> createUnbinder(T target) {
    return new BbsFragmentUnbinder<T>(target);
  }

  protected static class BbsFragmentUnbinder<T extends BbsFragment> implements Unbinder {
    private T target;

    View picView;

    View userNameView;

    View searchIconView;

    protected BbsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call target is null, so a second call throws and unbinding happens only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.bbsTl = null;
      target.bbsVp = null;
      // Listeners are removed through the views kept in the unbinder, not through the fragment
      // fields; this is the only route for the search icon, which has no field.
      picView.setOnClickListener(null);
      target.bbsPic = null;
      userNameView.setOnClickListener(null);
      target.bbsUserName = null;
      searchIconView.setOnClickListener(null);
    }
  }
}
