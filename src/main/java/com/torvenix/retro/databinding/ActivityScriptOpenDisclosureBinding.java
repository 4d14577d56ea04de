/*
 * Carries final references to fourteen views of activity_script_open_disclosure: two background
 * views, two groups, two titles with matching selected backgrounds and tags, a close image, a
 * title, the bottom container and the root. A subclass passes them into the constructor. Static
 * factories inflate the layout detached from any parent and cast the result to this type.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.torvenix.retro.R;

public abstract class ActivityScriptOpenDisclosureBinding extends ViewDataBinding {
  @NonNull
  public final ShapeView bgOne;

  @NonNull
  public final ShapeView bgTwo;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so groupOne
   * and groupTwo show or hide their sets of views together.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeTextView selectedTagOne;

  @NonNull
  public final ShapeTextView selectedTagTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleOneText;

  @NonNull
  public final TextView titleTwoText;

  @NonNull
  public final ShapeView selectedBgOne;

  @NonNull
  public final ShapeView selectedBgTwo;

  /**
   * Several parameters share a type: four ShapeView, two Group, two ShapeTextView, three TextView
   * and two ConstraintLayout. A subclass that passes two of them in swapped order still compiles
   * and binds the wrong view.
   */
  public ActivityScriptOpenDisclosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeView bgOne, ShapeView bgTwo, ConstraintLayout bottomLayout,
      ConstraintLayout rootLayout, Group groupOne, Group groupTwo, ImageView closeImage,
      ShapeTextView selectedTagOne, ShapeTextView selectedTagTwo, TextView titleText,
      TextView titleOneText, TextView titleTwoText, ShapeView selectedBgOne,
      ShapeView selectedBgTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOne = bgOne;
    this.bgTwo = bgTwo;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.closeImage = closeImage;
    this.selectedTagOne = selectedTagOne;
    this.selectedTagTwo = selectedTagTwo;
    this.titleText = titleText;
    this.titleOneText = titleOneText;
    this.titleTwoText = titleTwoText;
    this.selectedBgOne = selectedBgOne;
    this.selectedBgTwo = selectedBgTwo;
  }

  @NonNull
  public static ActivityScriptOpenDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptOpenDisclosureBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, Object component) {
    // attachToParent is false, so the caller adds the root view itself.
    return (ActivityScriptOpenDisclosureBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_open_disclosure, null, false, component);
  }
}
