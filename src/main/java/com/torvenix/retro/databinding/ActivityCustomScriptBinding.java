/*
 * Holds typed references to the twenty views of the activity_custom_script layout and offers
 * static factories that inflate that layout into a binding. Unlike a binding that keeps its root
 * privately, this one exposes the root ConstraintLayout as the public rootLayout field. Every
 * field is final and assigned exactly once in the constructor from views the concrete subclass has
 * already found. Callers inflate, then work with the views directly, since the binding itself
 * carries no variables.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.pelvezo.base.TitleBar;
import com.torvenix.retro.R;

public abstract class ActivityCustomScriptBinding extends ViewDataBinding {

    /**
     * The layout's root view, exposed so callers can reach it directly.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText etScriptUserDes;
    @NonNull
    public final ImageView ivDescriptionCreate;
    @NonNull
    public final ShapeableImageView ivScriptBg;
    @NonNull
    public final ImageView ivScriptBgClose;
    @NonNull
    public final ShapeLinearLayout llAddScriptBg;
    @NonNull
    public final LinearLayout llScriptUserDes;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShapeRelativeLayout rlScriptUserDes;
    /**
     * Six ShapeLinearLayout fields come in selected and unselected pairs for boy, girl and other.
     * Each is a separate view reference.
     */
    @NonNull
    public final ShapeLinearLayout sflBoySelected;
    @NonNull
    public final ShapeLinearLayout sflBoyUnselected;
    @NonNull
    public final ShapeLinearLayout sflGirlSelected;
    @NonNull
    public final ShapeLinearLayout sflGirlUnselected;
    @NonNull
    public final ShapeLinearLayout sflOtherSelected;
    @NonNull
    public final ShapeLinearLayout sflOtherUnselected;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvScriptUserDesLength;
    @NonNull
    public final View viewBottom;

    /**
     * Copies each located view into its field. _localFieldCount is handed to the base class to
     * size its tracking of observable local fields.
     */
    public ActivityCustomScriptBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText etScriptUserDes,
            ImageView ivDescriptionCreate, ShapeableImageView ivScriptBg, ImageView ivScriptBgClose,
            ShapeLinearLayout llAddScriptBg, LinearLayout llScriptUserDes,
            NestedScrollView nestedScrollView, RecyclerView recyclerView,
            ShapeRelativeLayout rlScriptUserDes, ShapeLinearLayout sflBoySelected,
            ShapeLinearLayout sflBoyUnselected, ShapeLinearLayout sflGirlSelected,
            ShapeLinearLayout sflGirlUnselected, ShapeLinearLayout sflOtherSelected,
            ShapeLinearLayout sflOtherUnselected, TitleBar titleBar, TextView tvNext,
            TextView tvScriptUserDesLength, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root is stored like any other view.
        this.rootLayout = rootLayout;
        this.etScriptUserDes = etScriptUserDes;
        this.ivDescriptionCreate = ivDescriptionCreate;
        this.ivScriptBg = ivScriptBg;
        this.ivScriptBgClose = ivScriptBgClose;
        this.llAddScriptBg = llAddScriptBg;
        this.llScriptUserDes = llScriptUserDes;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.rlScriptUserDes = rlScriptUserDes;
        this.sflBoySelected = sflBoySelected;
        this.sflBoyUnselected = sflBoyUnselected;
        this.sflGirlSelected = sflGirlSelected;
        this.sflGirlUnselected = sflGirlUnselected;
        this.sflOtherSelected = sflOtherSelected;
        this.sflOtherUnselected = sflOtherUnselected;
        this.titleBar = titleBar;
        this.tvNext = tvNext;
        this.tvScriptUserDesLength = tvScriptUserDesLength;
        this.viewBottom = viewBottom;
    }

    @NonNull
    public static ActivityCustomScriptBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null when none has been registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomScriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching to one, so the caller must add the
        // returned root to a window or container itself. The result is cast down to this class.
        return (ActivityCustomScriptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_script, null, false, bindingComponent);
    }
}
