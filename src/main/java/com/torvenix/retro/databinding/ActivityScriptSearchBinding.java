/*
 * Declares final handles on seven views of activity_script_search, among them a clearable search
 * input, a SmartRefreshLayout, a WrapRecyclerView, a status bar view and a cancel text, which a
 * subclass supplies through the constructor. Static factories inflate the layout with the default
 * or a given binding component. The result is detached from any parent, so the caller attaches
 * getRoot() itself.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelvezo.base.StatusBarView;
import com.pelvezo.common.layout.WrapRecyclerView;
import com.pelvezo.common.view.ClearEditText;
import com.torvenix.retro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityScriptSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView cancelText;

  /**
   * Parameter order is the contract with the subclass: it lists the input first and the cancel
   * text last, and the subclass must cast each slot in exactly this order.
   */
  public ActivityScriptSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText searchInput, LinearLayout containerLayout, ShapeLinearLayout shapeLayout,
      WrapRecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusBarView statusBar,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.containerLayout = containerLayout;
    this.shapeLayout = shapeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.cancelText = cancelText;
  }

  @NonNull
  public static ActivityScriptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object component) {
    // The cast succeeds only if inflateInternal returns a subclass of this type for this layout.
    return (ActivityScriptSearchBinding)ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_script_search, null, false, component);
  }
}
