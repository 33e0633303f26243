/*
 * Wires InfoActivity's layout to its fields and click handler through ButterKnife. bind stores the
 * avatar and the text views in the activity's fields and attaches a debouncing listener to the
 * avatar, the back view, the header row and five detail rows; each listener forwards to
 * target.onClick. The unbinder keeps every clickable view so unbind can remove those listeners and
 * null the fields exactly once.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ViewBinder<T> {
  /**
   * Each id must be present in source; findRequiredView reports the quoted description when one is
   * missing.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InfoActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    // The avatar is both a field and a click target, so the looked-up view is reused for the cast,
    // the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.my_info_pic, "field 'pic' and method 'onClick'");
    target.pic = finder.castView(view, R.id.my_info_pic, "field 'pic'");
    unbinder.picView = view;
    // Drops further clicks until a re-enable posted on this click has run, so a double tap opens
    // only one screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.usernameText = finder.castView(finder.findRequiredView(source, R.id.my_info_username_tv, "field 'usernameText'"), R.id.my_info_username_tv, "field 'usernameText'");
    target.phoneText = finder.castView(finder.findRequiredView(source, R.id.my_info_mobile_tv, "field 'phoneText'"), R.id.my_info_mobile_tv, "field 'phoneText'");
    target.sexText = finder.castView(finder.findRequiredView(source, R.id.my_info_sex_tv, "field 'sexText'"), R.id.my_info_sex_tv, "field 'sexText'");
    target.nickTv = finder.castView(finder.findRequiredView(source, R.id.my_info_nick_tv, "field 'nickTv'"), R.id.my_info_nick_tv, "field 'nickTv'");
    target.realNameTv = finder.castView(finder.findRequiredView(source, R.id.my_info_realName_tv, "field 'realNameTv'"), R.id.my_info_realName_tv, "field 'realNameTv'");
    target.birthdayTv = finder.castView(finder.findRequiredView(source, R.id.my_info_birthday_tv, "field 'birthdayTv'"), R.id.my_info_birthday_tv, "field 'birthdayTv'");
    // From here on, the views carry only a click binding, so the unbinder holds the only
    // references to them.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    unbinder.toolbarBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The header row and the avatar both lead to onClick under different ids: one opens the photo
    // source sheet, the other the large picture.
    view = finder.findRequiredView(source, R.id.my_info_head, "method 'onClick'");
    unbinder.headView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_nick, "method 'onClick'");
    unbinder.nickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_realName, "method 'onClick'");
    unbinder.realNameView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The mobile row is bound as well, although onClick takes no action for its id.
    view = finder.findRequiredView(source, R.id.my_info_mobile, "method 'onClick'");
    unbinder.mobileView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_sex, "method 'onClick'");
    unbinder.sexView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_info_birthday, "method 'onClick'");
    unbinder.birthdayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder.
   */
  protected InfoActivityUnbinder<T> createUnbinder(T target) {
    return new InfoActivityUnbinder<T>(target);
  }
  protected static class InfoActivityUnbinder<T extends InfoActivity> implements Unbinder {
    /**
     * Set to null after unbinding, which is how a repeated unbind is detected.
     */
    private T target;
    View picView;
    View toolbarBackView;
    View headView;
    View nickView;
    View realNameView;
    View mobileView;
    View sexView;
    View birthdayView;
    protected InfoActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can run only once; a second call throws because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Nulls the avatar and text fields on the activity, then detaches all eight click listeners
     * through the unbinder's own references.
     */
    protected void unbindViews(T target) {
      target.toolbarText = null;

      picView.setOnClickListener(null);

      target.pic = null;

      target.usernameText = null;

      target.phoneText = null;

      target.sexText = null;

      target.nickTv = null;

      target.realNameTv = null;

      target.birthdayTv = null;

      toolbarBackView.setOnClickListener(null);

      headView.setOnClickListener(null);

      nickView.setOnClickListener(null);

      realNameView.setOnClickListener(null);

      mobileView.setOnClickListener(null);

      sexView.setOnClickListener(null);

      birthdayView.setOnClickListener(null);
    }
  }
}
