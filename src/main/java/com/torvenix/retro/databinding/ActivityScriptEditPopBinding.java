/*
 * Holds final, typed references to the five views of the activity_script_edit_pop layout, which a
 * generated subclass supplies to the constructor. Static factories inflate that layout and return
 * the binding. Both factories route through inflateWithComponent, which inflates with no parent,
 * so the caller must attach getRoot() to a window or container itself.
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

public abstract class ActivityScriptEditPopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  @NonNull
  public final ShapeLinearLayout deleteLayout;

  @NonNull
  public final ShapeLinearLayout editLayout;

  @NonNull
  public final TextView cancelText;

  public ActivityScriptEditPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeLinearLayout bottomLayout,
      ShapeLinearLayout deleteLayout, ShapeLinearLayout editLayout, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.cancelText = cancelText;
  }

  @NonNull
  public static ActivityScriptEditPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptEditPopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false leaves the returned root detached. The cast holds
    // only if inflateInternal builds a subclass of this type for the layout.
    return (ActivityScriptEditPopBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_edit_pop, null, false, component);
  }
}
