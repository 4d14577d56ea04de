/*
 * Declares final references to the bottom container, root, close image, list and title of
 * activity_script_model_question, each set once by a subclass constructor. inflate supplies
 * DataBindingUtil's default component and defers to inflateWithComponent, which inflates the
 * layout detached from any parent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.retro.R;

public abstract class ActivityScriptModelQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass must match this parameter order argument by argument. Swapping the two
   * ConstraintLayout parameters would still compile but bind the wrong views.
   */
  public ActivityScriptModelQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, ConstraintLayout rootLayout,
      ImageView closeImage, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityScriptModelQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptModelQuestionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityScriptModelQuestionBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_model_question, null, false, component);
  }
}
