/*
 * Connects MyFragment to its layout. bind fills the avatar and login-text fields and attaches one
 * listener to each of twelve clickable entries, each forwarding to MyFragment.onClick. The
 * unbinder it returns keeps those views so it can later detach the listeners and clear the fields.
 * Every lookup is required, so a layout missing any of these ids makes bind fail; the label string
 * names the field or method in that error.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_pic, "field 'myPic'");
    target.myPic = finder.castView(view, R.id.my_pic, "field 'myPic'");
    // my_login_text is both a field and a click target, so it is stored in the fragment and also
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.my_login_text, "field 'myLoginText' and method 'onClick'");
    target.myLoginText = finder.castView(view, R.id.my_login_text, "field 'myLoginText'");
    unbinder.loginTextView = view;
    view.setOnClickListener(new LoginTextClickListener(this, target));
    // Views bound only for clicks are not fragment fields; the unbinder holds them so their
    // listeners can be removed later.
    view = finder.findRequiredView(source, R.id.my_img, "method 'onClick'");
    unbinder.imgView = view;
    view.setOnClickListener(new HeadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_order, "method 'onClick'");
    unbinder.orderView = view;
    view.setOnClickListener(new OrderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_collect, "method 'onClick'");
    unbinder.collectView = view;
    view.setOnClickListener(new CollectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_address, "method 'onClick'");
    unbinder.addressView = view;
    view.setOnClickListener(new AddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_settings, "method 'onClick'");
    unbinder.settingsView = view;
    view.setOnClickListener(new SettingsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_next_up, "method 'onClick'");
    unbinder.nextUpView = view;
    view.setOnClickListener(new NextUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_topic, "method 'onClick'");
    unbinder.topicView = view;
    view.setOnClickListener(new TopicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_reply, "method 'onClick'");
    unbinder.replyView = view;
    view.setOnClickListener(new ReplyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_like, "method 'onClick'");
    unbinder.likeView = view;
    view.setOnClickListener(new LikeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_server, "method 'onClick'");
    unbinder.serverView = view;
    view.setOnClickListener(new ServerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_about, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    return unbinder;
  }

  protected MyFragmentUnbinder<T> createUnbinder(T target) {
    return new MyFragmentUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind, plus one reference per clicked view; bind sets all of
   * these before it returns.
   */
  protected static class MyFragmentUnbinder<T extends MyFragment> implements Unbinder {
    private T target;

    View loginTextView;

    View imgView;

    View orderView;

    View collectView;

    View addressView;

    View settingsView;

    View nextUpView;

    View topicView;

    View replyView;

    View likeView;

    View serverView;

    View aboutView;

    protected MyFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since the first call sets target to null after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears both fragment fields and removes all twelve click listeners, so the views stop
     * forwarding to the fragment.
     */
    protected void unbindViews(T target) {
      target.myPic = null;

      loginTextView.setOnClickListener(null);
      target.myLoginText = null;
      imgView.setOnClickListener(null);
      orderView.setOnClickListener(null);
      collectView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      settingsView.setOnClickListener(null);
      nextUpView.setOnClickListener(null);
      topicView.setOnClickListener(null);
      replyView.setOnClickListener(null);
      likeView.setOnClickListener(null);
      serverView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
    }
  }
}
