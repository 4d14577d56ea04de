/*
 * Keeps final handles on the bottom container, root, refresh layout and title of
 * activity_script_more_function, and inflates that layout through static factories. inflate passes
 * DataBindingUtil's default component to inflateWithComponent, which inflates with no parent and
 * casts the result to this type.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torvenix.retro.R;

public abstract class ActivityScriptMoreFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as ShapeLinearLayout, so the slot behind it must hold that view type or the subclass
   * cast fails.
   */
  @NonNull
  public final ShapeLinearLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * bottomLayout and rootLayout are both ConstraintLayout, so a subclass that swaps them still
   * compiles; argument order is the only guard.
   */
  public ActivityScriptMoreFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, ConstraintLayout rootLayout,
      ShapeLinearLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityScriptMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptMoreFunctionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, Object component) {
    return (ActivityScriptMoreFunctionBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_more_function, null, false, component);
  }
}
