/*
 * Exposes the message-list layout's WrapRecyclerView, SmartRefreshLayout and title bar as final
 * fields, set once by the constructor. inflate creates the concrete subclass for
 * R.layout.activity_msg_list.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Views of activity_msg_list.
 */
public abstract class ActivityMsgListBinding extends ViewDataBinding {
    @NonNull
    public final com.pelvezo.common.layout.WrapRecyclerView rcv;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;

    /**
     * The subclass must pass rcv, refreshLayout and titleBar in this order, together with its
     * count of observed fields.
     */
    public ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvezo.common.layout.WrapRecyclerView rcv
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.pelvezo.base.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root built with the global default binding component.
        return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
