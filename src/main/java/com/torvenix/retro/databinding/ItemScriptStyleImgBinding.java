/*
 * Provides typed references to the views of item_script_style_img: side spacer, shaped style
 * image, selected overlay, selected tag and a type-name label. A subclass passes in the views it
 * found, and inflate builds the item without a parent.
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
 * Views of item_script_style_img.
 */
public abstract class ItemScriptStyleImgBinding extends ViewDataBinding {
    /**
     * Several field names match the item_script_img binding, but the two classes share no
     * supertype beyond ViewDataBinding. Code written against one cannot take the other.
     */
    @NonNull
    public final android.view.View viewLeft;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivScriptStyleBg;
    @NonNull
    public final android.view.View viewSelectedStyleBg;
    @NonNull
    public final android.widget.TextView tvSelectedTag;
    @NonNull
    public final android.widget.TextView tvScriptTypeName;

    public ItemScriptStyleImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewLeft
        , com.google.android.material.imageview.ShapeableImageView ivScriptStyleBg
        , android.view.View viewSelectedStyleBg
        , android.widget.TextView tvSelectedTag
        , android.widget.TextView tvScriptTypeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLeft = viewLeft;
        this.ivScriptStyleBg = ivScriptStyleBg;
        this.viewSelectedStyleBg = viewSelectedStyleBg;
        this.tvSelectedTag = tvSelectedTag;
        this.tvScriptTypeName = tvScriptTypeName;
    }

    @NonNull
    public static ItemScriptStyleImgBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemScriptStyleImgBinding>inflateInternal(inflater, R.layout.item_script_style_img, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
