/*
 * Gives typed access to the home image fragment layout. A DirectionLayoutWrapper root holds a
 * refresh layout with a recycler view and a scroll view. inflate supplies the default binding
 * component to inflateWithComponent, which inflates R.layout.fragment_home_img into the optional
 * parent and casts the result. FragmentHomeImgBindingImpl fills the four final fields from its
 * mapped views, in constructor order.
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

public abstract class FragmentHomeImgBinding extends ViewDataBinding {

    @NonNull
    public final com.torvenix.retro.widget.DirectionLayoutWrapper directionLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * directionLayout is the layout's root view, given as bindings[0] by the subclass. The other
     * three come from mapped ids.
     */
    public FragmentHomeImgBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.torvenix.retro.widget.DirectionLayoutWrapper directionLayout,
            androidx.core.widget.NestedScrollView nestedScrollView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directionLayout = directionLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentHomeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so both entry points share one inflate path. The only difference is which
        // component is used.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeImgBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // If the layout resource were bound to a different binding class, this cast would throw
        // ClassCastException.
        return (FragmentHomeImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_img, root, attachToRoot, bindingComponent);
    }

}
