/*
 * Connects SettingActivity to its layout. bind stores the toolbar title view in the activity and
 * attaches a debouncing listener to each of four clickable views: back, password, info and logout.
 * Every listener forwards to SettingActivity.onClick. SettingUnbinder keeps those four views so
 * that unbind can clear the title field and detach every listener once.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SettingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All five lookups are required, so the settings layout must contain each of these ids.
    target.toolbarText = finder.castView(finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'"), R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    // Each clickable view is saved in the unbinder before view is reassigned to the next lookup;
    // unbindViews uses these saved references.
    unbinder.backView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_settings_password, "method 'onClick'");
    unbinder.passwordView = view;
    view.setOnClickListener(new SettingPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_settings_info, "method 'onClick'");
    unbinder.infoView = view;
    view.setOnClickListener(new SettingInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_settings_logout, "method 'onClick'");
    unbinder.logoutView = view;
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
    return unbinder;
  }

  protected SettingUnbinder<T> createUnbinder(T target) {
    return new SettingUnbinder<>(target);
  }

  protected static class SettingUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View backView;

    View passwordView;

    View infoView;

    View logoutView;

    protected SettingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // toolbarText is the only activity field this binder sets; the four clickable views are held
      // only here, to remove their listeners.
      target.toolbarText = null;

      backView.setOnClickListener(null);
      passwordView.setOnClickListener(null);
      infoView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
    }
  }
}
