/*
 * Holds non-null references to the settings screen's title bar, seven setting rows and bottom
 * button. Its inflate methods build the binding for the settings layout through the data binding
 * library.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.pelvezo.base.TitleBar;
import com.pelvezo.common.view.SettingBar;
import com.torvenix.retro.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar aboutMeBar;

  @NonNull
  public final SettingBar clearBar;

  @NonNull
  public final SettingBar emailBar;

  @NonNull
  public final SettingBar feedbackEntryBar;

  @NonNull
  public final SettingBar userReportEntryBar;

  @NonNull
  public final SettingBar logoutBar;

  @NonNull
  public final ShapeTextView nextButton;

  @NonNull
  public final SettingBar updateBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The seven SettingBar arguments share one type, so swapping two of them still compiles but
   * binds the wrong rows. The order here must match the order the concrete binding passes them in.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingBar aboutMeBar, SettingBar clearBar, SettingBar emailBar,
      SettingBar feedbackEntryBar, SettingBar userReportEntryBar, SettingBar logoutBar,
      SettingBar updateBar, TitleBar titleBar, ShapeTextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMeBar = aboutMeBar;
    this.clearBar = clearBar;
    this.emailBar = emailBar;
    this.feedbackEntryBar = feedbackEntryBar;
    this.userReportEntryBar = userReportEntryBar;
    this.logoutBar = logoutBar;
    this.updateBar = updateBar;
    this.titleBar = titleBar;
    this.nextButton = nextButton;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resource id selects the layout; since no parent is given, the root view comes back
    // detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
}
