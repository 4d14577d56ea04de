/*
 * Exposes typed references to the six views of the home fragment layout: a status bar view, search
 * row, tab layout, view pager, an empty-state scroll view, and the refresh layout at the root.
 * inflate uses the default binding component and delegates to inflateWithComponent, which inflates
 * R.layout.fragment_home under the given parent and casts the result. FragmentHomeBindingImpl
 * resolves the views from its id table and passes them in, in the same order as the constructor's
 * parameters. A caller wiring tabs to pages reaches tabLayout and viewPager directly, with no view
 * lookups.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout shapeLinearLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.pelvezo.base.StatusBarView statusBarView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Every view argument is stored in a final field, so it is set exactly once and cannot be
     * swapped later. _localFieldCount is passed to ViewDataBinding before any field is assigned.
     */
    public FragmentHomeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.core.widget.NestedScrollView nestedScrollView,
            com.hjq.shape.layout.ShapeLinearLayout shapeLinearLayout,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            com.pelvezo.base.StatusBarView statusBarView,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; that default is whatever the app last set and
        // may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // With attachToRoot true, the root is added to root immediately. With false, root only
        // supplies layout params.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

}
