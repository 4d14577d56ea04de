/*
 * Holds the message-detail layout's title bar, two text views, image view and content text view as
 * final fields set once by the subclass constructor. inflate builds the concrete binding for
 * R.layout.activity_msg_detail.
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
 * Views of activity_msg_detail.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * The parameters follow bindings[1] to bindings[5] in the subclass, so reordering them here
     * needs the same change there.
     */
    public ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTime
        , android.widget.ImageView ivImage
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent, so callers attach it themselves.
        return ViewDataBinding.<ActivityMsgDetailBinding>inflateInternal(inflater, R.layout.activity_msg_detail, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
