/*
 * Holds final references to the views of a screen laid out around a default and a user background
 * image, each with a stroke view and a selected label. It also holds save, add, title and
 * bottom-bar views. Two static inflate methods build the layout through inflateInternal and return
 * the concrete binding. That binding locates each view by id and passes it to the constructor
 * here, so field values depend entirely on that constructor's argument order.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public abstract class ActivityScriptBgSettingBinding extends ViewDataBinding {
    /**
     * strokeDefault and strokeUser are filled from the ids bg_stroke_default and bg_stroke_user.
     * Searching the layout for the field names finds nothing.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeView strokeDefault;
    @NonNull
    public final com.hjq.shape.view.ShapeView strokeUser;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * flAdd is the last id the concrete binding maps, slot 12, although it is declared fifth here.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeFrameLayout flAdd;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivBgDefault;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivBgUser;
    @NonNull
    public final android.widget.ImageView ivUserBgBig;
    @NonNull
    public final android.widget.ImageView ivUserBgReplace;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvBgDefaultSelected;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvBgUserSelected;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvSaveBg;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Parameters follow field order, not array slot order. The concrete binding casts each slot to
     * the parameter's type, so the equal-typed pairs would swap silently if reordered. These are
     * the two ShapeViews, two ConstraintLayouts, two ShapeableImageViews, two ImageViews and three
     * ShapeTextViews.
     */
    public ActivityScriptBgSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeView strokeDefault
        , com.hjq.shape.view.ShapeView strokeUser
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.hjq.shape.layout.ShapeFrameLayout flAdd
        , com.google.android.material.imageview.ShapeableImageView ivBgDefault
        , com.google.android.material.imageview.ShapeableImageView ivBgUser
        , android.widget.ImageView ivUserBgBig
        , android.widget.ImageView ivUserBgReplace
        , com.hjq.shape.view.ShapeTextView tvBgDefaultSelected
        , com.hjq.shape.view.ShapeTextView tvBgUserSelected
        , com.hjq.shape.view.ShapeTextView tvSaveBg
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.strokeDefault = strokeDefault;
        this.strokeUser = strokeUser;
        this.clBottom = clBottom;
        this.rootLayout = rootLayout;
        this.flAdd = flAdd;
        this.ivBgDefault = ivBgDefault;
        this.ivBgUser = ivBgUser;
        this.ivUserBgBig = ivUserBgBig;
        this.ivUserBgReplace = ivUserBgReplace;
        this.tvBgDefaultSelected = tvBgDefaultSelected;
        this.tvBgUserSelected = tvBgUserSelected;
        this.tvSaveBg = tvSaveBg;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityScriptBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScriptBgSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root is returned detached. Its
        // layout_ attributes apply only after the caller adds it to a container.
        return (ActivityScriptBgSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_script_bg_setting, null, false, bindingComponent);
    }
}
