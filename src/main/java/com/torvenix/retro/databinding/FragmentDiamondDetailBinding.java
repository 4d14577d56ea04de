/*
 * Gives typed access to the diamond detail fragment layout: a refresh layout wrapping a recycler
 * view, plus a scroll view and linear layout. inflate uses the default binding component and hands
 * off to inflateWithComponent, which inflates R.layout.fragment_diamond_detail into the given
 * parent. FragmentDiamondDetailBindingImpl fills the four final fields through the constructor.
 * The layout's root is held only by that subclass.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public abstract class FragmentDiamondDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.pelvezo.common.layout.WrapRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The views arrive already cast. Their order here, scroll view, linear layout, recycler,
     * refresh layout, must match the order the subclass passes them.
     */
    public FragmentDiamondDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.core.widget.NestedScrollView nestedScrollView,
            android.widget.LinearLayout linearLayout,
            com.pelvezo.common.layout.WrapRecyclerView recyclerView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentDiamondDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When a fragment inflates this, the usual call passes the container with attachToRoot
        // false, leaving the fragment system to attach the root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiamondDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // Passing the parent lets its layout params be used even when attachToRoot is false. The
        // result is cast to this abstract type.
        return (FragmentDiamondDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_diamond_detail, root, attachToRoot, bindingComponent);
    }

}
