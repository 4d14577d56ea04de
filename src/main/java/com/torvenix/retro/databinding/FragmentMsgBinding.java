/*
 * Keeps references to the pull-to-refresh container, the list view and the empty-state layout of
 * fragment_msg. It also offers the inflate call that builds them. The FragmentMsgBindingImpl
 * subclass finds the views, and fragment code then reads these fields.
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

/**
 * Views of fragment_msg.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.pelvezo.common.layout.WrapRecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout emptyView;

    public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.pelvezo.common.layout.WrapRecyclerView recyclerView
        , android.widget.LinearLayout emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * The parent supplies layout parameters. With attachToRoot true, the root is also added to
     * that parent, which a fragment's onCreateView must not do, because the fragment manager adds
     * the returned view itself.
     */
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
