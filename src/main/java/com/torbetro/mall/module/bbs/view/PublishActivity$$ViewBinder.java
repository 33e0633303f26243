/*
 * Wires PublishActivity's views once its layout exists. It looks up the toolbar title, publish
 * button, title and content inputs, picture grid and view stub by id, and fails if any is missing.
 * Taps on the publish button and the back arrow go to the activity's onClick through debouncing
 * listeners. The unbinder keeps those two clickable views so it can detach their listeners and
 * clear the activity's fields one time.
 */
package com.torbetro.mall.module.bbs.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PublishActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    // The publish button both fills a field and gets a listener, so it is looked up once and kept
    // for unbinding.
    view = finder.findRequiredView(source, R.id.toolbar_btn, "field 'toolbarBtn' and method 'onClick'");
    target.toolbarBtn = finder.castView(view, R.id.toolbar_btn, "field 'toolbarBtn'");
    unbinder.toolbarBtnView = view;
    view.setOnClickListener(new PublishClickListener(this,target));
    target.titleEt = finder.castView(finder.findRequiredView(source, R.id.publish_title, "field 'titleEt'"), R.id.publish_title, "field 'titleEt'");
    target.contentEt = finder.castView(finder.findRequiredView(source, R.id.publish_content, "field 'contentEt'"), R.id.publish_content, "field 'contentEt'");
    target.picRv = finder.castView(finder.findRequiredView(source, R.id.publish_pic_rv, "field 'picRv'"), R.id.publish_pic_rv, "field 'picRv'");
    // Only the stub is bound here; the activity inflates the product card inside it later, and
    // only when a detail id is given.
    target.vs = finder.castView(finder.findRequiredView(source, R.id.vs, "field 'vs'"), R.id.vs, "field 'vs'");
    // The back arrow has no field in the activity; only the unbinder holds it.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new PublishBackClickListener(this,target));
    return unbinder;
  }

  protected PublishActivityUnbinder<T> createUnbinder(T target) {
    return new PublishActivityUnbinder<T>(target);
  }

  protected static class PublishActivityUnbinder<T extends PublishActivity> implements Unbinder {
    private T target;

    View toolbarBtnView;

    View backView;

    protected PublishActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.toolbarText = null;
      // Listeners are removed through the kept views, which is the only route for the back arrow.
      toolbarBtnView.setOnClickListener(null);
      target.toolbarBtn = null;
      target.titleEt = null;
      target.contentEt = null;
      target.picRv = null;
      target.vs = null;
      backView.setOnClickListener(null);
    }
  }
}
