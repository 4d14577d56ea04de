/*
 * Holds typed references to the views of the activity_crop_image layout, including a
 * CropImageView, and offers static inflate factories. Each view field is final and set once in the
 * constructor. A concrete subclass supplies the views found in the inflated tree.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.pelvezo.base.TitleBar;
import com.torvenix.retro.R;
import com.torvenix.retro.view.crop.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ShapeTextView tvRecognition;
    @NonNull
    public final ShapeTextView tvRotate;

    /**
     * Saves each already-located view. _localFieldCount tells the base class how many observable
     * local fields it tracks.
     */
    public ActivityCropImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomLayout, CropImageView cropImageView,
            ImageView imageView, TitleBar titleBar, ShapeTextView tvRecognition,
            ShapeTextView tvRotate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cropImageView = cropImageView;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.tvRecognition = tvRecognition;
        this.tvRotate = tvRotate;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null parent and without attaching. The caller is responsible for placing
        // the root view.
        return (ActivityCropImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_crop_image, null, false, bindingComponent);
    }
}
