/*
 * Exposes the list, title bar, save text and bottom background views of activity_script_model as
 * final fields that a subclass passes in. A static factory inflates that layout, defaulting to the
 * global binding component. This type declares no field for the root; the subclass adds its own.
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
import com.pelvezo.common.layout.WrapRecyclerView;
import com.torvenix.retro.R;

public abstract class ActivityScriptModelBinding extends ViewDataBinding {
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView saveText;

  @NonNull
  public final View bottomBackground;

  public ActivityScriptModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapRecyclerView recyclerView, TitleBar titleBar, ShapeTextView saveText,
      View bottomBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.saveText = saveText;
    this.bottomBackground = bottomBackground;
  }

  @NonNull
  public static ActivityScriptModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptModelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view. The cast
    // assumes inflateInternal built a subclass of this type.
    return (ActivityScriptModelBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_model, null, false, component);
  }
}
