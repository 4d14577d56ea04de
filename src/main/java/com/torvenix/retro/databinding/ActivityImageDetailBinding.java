/*
 * Binding for activity_image_detail that holds a single ImageView reference, passed in by a
 * concrete subclass and fixed by the constructor. Callers get an instance through inflate.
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
 * Views of activity_image_detail.
 */
public abstract class ActivityImageDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView photoView;

    public ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the caller adds getRoot() to the screen itself.
        return ViewDataBinding.<ActivityImageDetailBinding>inflateInternal(inflater, R.layout.activity_image_detail, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
