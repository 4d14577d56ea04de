/*
 * Holds typed references to the views of item_script_img. These are a spacer on each side, a
 * shaped cover image, a placeholder frame with a "get more" label, a circular progress view, and a
 * selected-state overlay with its tag label. The constructor stores each view supplied by a
 * subclass, and inflate builds the item with no parent and returns its binding.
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
 * Views of item_script_img.
 */
public abstract class ItemScriptImgBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View viewLeft;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivScriptStyleBg;
    @NonNull
    public final com.hjq.shape.layout.ShapeFrameLayout flEmptyBg;
    @NonNull
    public final android.widget.TextView tvGetMore;
    @NonNull
    public final com.torvenix.retro.widget.ProgressCircleBar progressView;
    @NonNull
    public final android.view.View viewSelectedStyleBg;
    @NonNull
    public final android.widget.TextView tvSelectedTag;
    @NonNull
    public final android.view.View viewRight;

    /**
     * Three parameters are plain View and two are TextView. A swap in the caller would still
     * compile but would bind, for example, viewRight where viewLeft belongs, so the order here and
     * in the subclass must stay identical.
     */
    public ItemScriptImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewLeft
        , com.google.android.material.imageview.ShapeableImageView ivScriptStyleBg
        , com.hjq.shape.layout.ShapeFrameLayout flEmptyBg
        , android.widget.TextView tvGetMore
        , com.torvenix.retro.widget.ProgressCircleBar progressView
        , android.view.View viewSelectedStyleBg
        , android.widget.TextView tvSelectedTag
        , android.view.View viewRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLeft = viewLeft;
        this.ivScriptStyleBg = ivScriptStyleBg;
        this.flEmptyBg = flEmptyBg;
        this.tvGetMore = tvGetMore;
        this.progressView = progressView;
        this.viewSelectedStyleBg = viewSelectedStyleBg;
        this.tvSelectedTag = tvSelectedTag;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ItemScriptImgBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemScriptImgBinding>inflateInternal(inflater, R.layout.item_script_img, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
