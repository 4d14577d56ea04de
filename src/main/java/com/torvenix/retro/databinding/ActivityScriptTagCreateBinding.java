/*
 * Declares typed, non-null references to the views of the script tag creation screen, plus the
 * static entry points that inflate its layout. The constructor stores each view it is given. The
 * inflate methods pass the layout resource to the data binding library, which builds the concrete
 * binding and supplies those views.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torvenix.retro.R;
import com.torvenix.retro.widget.MaxHeightNestedScrollView;
import com.torvenix.retro.widget.ShareTagReadView;
import com.torvenix.retro.widget.ShareTagSelectView;

public abstract class ActivityScriptTagCreateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout clMainBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShareTagReadView tagCustom;

  @NonNull
  public final ShareTagSelectView tagBg;

  @NonNull
  public final ShareTagSelectView tagPersonality;

  @NonNull
  public final MaxHeightNestedScrollView tagScrollView;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvScriptCreateTitle;

  /**
   * The concrete binding's constructor relies on this parameter order. tagBg comes before
   * tagCustom, and since they are a ShareTagSelectView and a ShareTagReadView, swapping those two
   * arguments would not compile.
   */
  public ActivityScriptTagCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeLinearLayout clMainBottom, ImageView ivClose,
      MaxHeightNestedScrollView tagScrollView, ShareTagSelectView tagBg,
      ShareTagReadView tagCustom, ShareTagSelectView tagPersonality, ShapeTextView tvNext,
      TextView tvScriptCreateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clMainBottom = clMainBottom;
    this.ivClose = ivClose;
    this.tagScrollView = tagScrollView;
    this.tagPersonality = tagPersonality;
    this.tagCustom = tagCustom;
    this.tagBg = tagBg;
    this.tvNext = tvNext;
    this.tvScriptCreateTitle = tvScriptCreateTitle;
  }

  @NonNull
  public static ActivityScriptTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so the returned root is not attached to
    // anything and must be added by the caller, for example through setContentView.
    return ViewDataBinding.<ActivityScriptTagCreateBinding>inflateInternal(inflater, R.layout.activity_script_tag_create, null, false, component);
  }
}
