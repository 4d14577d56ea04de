/*
 * Declares non-null references to the user report screen's title bar, list, text inputs and
 * container views. It inflates the user report layout into a binding through the data binding
 * library. Every field is final, so the views handed to the constructor are stored as given and
 * never replaced.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelvezo.base.TitleBar;
import com.pelvezo.common.view.ClearEditText;
import com.torvenix.retro.R;

public abstract class ActivityUserReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRelativeLayout relativeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView labelText;

  /**
   * A concrete binding must pass its mapped views in the order of these seven view arguments.
   */
  public ActivityUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ClearEditText clearEditText, LinearLayout containerLayout,
      RecyclerView recyclerView, ShapeRelativeLayout relativeLayout, TitleBar titleBar,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.clearEditText = clearEditText;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.labelText = labelText;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view, the root comes back unattached and the caller must add it, for example
    // with setContentView.
    return ViewDataBinding.<ActivityUserReportBinding>inflateInternal(inflater, R.layout.activity_user_report, null, false, component);
  }
}
