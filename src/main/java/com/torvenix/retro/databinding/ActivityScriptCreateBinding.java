/*
 * Holds final references to the twenty-three views of the script creation layout. These include
 * four CustomEditTextView inputs, a TagSelectView, a SingleShareTagReadView, a title bar, two next
 * buttons and the scrolling, app bar and background image containers. Two static inflate methods
 * build the layout through inflateInternal and return the concrete binding. That binding finds
 * each view by id and passes them into the constructor here, after which the final fields never
 * change.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public abstract class ActivityScriptCreateBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The four CustomEditTextView fields are read from slots 9, 8, 13 and 12, in declaration
     * order. Their order here does not follow their order in the layout map.
     */
    @NonNull
    public final com.torvenix.retro.widget.CustomEditTextView cetIntro;
    @NonNull
    public final com.torvenix.retro.widget.CustomEditTextView cetName;
    @NonNull
    public final com.torvenix.retro.widget.CustomEditTextView cetOpenRemark;
    @NonNull
    public final com.torvenix.retro.widget.CustomEditTextView cetRoleSetting;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clScriptDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clScriptTop;
    @NonNull
    public final android.widget.FrameLayout flNext;
    /**
     * ivBgSmall is typed as TopCropImageView, so the concrete binding's cast of slot 17 fails if
     * the layout declares a different class for iv_bg_small.
     */
    @NonNull
    public final com.torvenix.retro.widget.TopCropImageView ivBgSmall;
    @NonNull
    public final android.widget.ImageView ivScriptBg;
    @NonNull
    public final android.widget.ImageView ivSmallReplace;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llContent;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llFailTip;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llOpenDisclosure;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvContent;
    /**
     * rootLayout is slot 0, the inflated root view itself. Every other field is located by its id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.torvenix.retro.widget.TagSelectView selectTagRoleCategory;
    @NonNull
    public final com.torvenix.retro.widget.SingleShareTagReadView shareTagTag;
    /**
     * titleBar is the last mapped id, slot 22, even though it appears near the end of the field
     * list.
     */
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext2;
    @NonNull
    public final TextView tvPowerSetting;
    /**
     * viewHead is typed as a plain View, so widget-specific methods need a further cast by the
     * caller.
     */
    @NonNull
    public final android.view.View viewHead;
    /**
     * Takes twenty-three view parameters after the local field count. Each must line up with the
     * concrete binding's argument list. Same-typed neighbours, such as the four
     * CustomEditTextViews or the tvNext and tvNext2 ShapeTextViews, would swap silently if
     * reordered.
     */
    public ActivityScriptCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.torvenix.retro.widget.CustomEditTextView cetIntro
        , com.torvenix.retro.widget.CustomEditTextView cetName
        , com.torvenix.retro.widget.CustomEditTextView cetOpenRemark
        , com.torvenix.retro.widget.CustomEditTextView cetRoleSetting
        , androidx.coordinatorlayout.widget.CoordinatorLayout clScriptDetail
        , androidx.constraintlayout.widget.ConstraintLayout clScriptTop
        , android.widget.FrameLayout flNext
        , com.torvenix.retro.widget.TopCropImageView ivBgSmall
        , android.widget.ImageView ivScriptBg
        , android.widget.ImageView ivSmallReplace
        , androidx.appcompat.widget.LinearLayoutCompat llContent
        , com.hjq.shape.layout.ShapeLinearLayout llFailTip
        , com.hjq.shape.layout.ShapeLinearLayout llOpenDisclosure
        , androidx.core.widget.NestedScrollView nsvContent
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.torvenix.retro.widget.TagSelectView selectTagRoleCategory
        , com.torvenix.retro.widget.SingleShareTagReadView shareTagTag
        , com.pelvezo.base.TitleBar titleBar
        , com.hjq.shape.view.ShapeTextView tvNext
        , com.hjq.shape.view.ShapeTextView tvNext2
        , TextView tvPowerSetting
        , android.view.View viewHead
    ) {
        // The parent is given the component, the root and the field count before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cetIntro = cetIntro;
        this.cetName = cetName;
        this.cetOpenRemark = cetOpenRemark;
        this.cetRoleSetting = cetRoleSetting;
        this.clScriptDetail = clScriptDetail;
        this.clScriptTop = clScriptTop;
        this.flNext = flNext;
        this.ivBgSmall = ivBgSmall;
        this.ivScriptBg = ivScriptBg;
        this.ivSmallReplace = ivSmallReplace;
        this.llContent = llContent;
        this.llFailTip = llFailTip;
        this.llOpenDisclosure = llOpenDisclosure;
        this.nsvContent = nsvContent;
        this.rootLayout = rootLayout;
        this.selectTagRoleCategory = selectTagRoleCategory;
        this.shareTagTag = shareTagTag;
        this.titleBar = titleBar;
        this.tvNext = tvNext;
        this.tvNext2 = tvNext2;
        this.tvPowerSetting = tvPowerSetting;
        this.viewHead = viewHead;
    }
    @NonNull
    public static ActivityScriptCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScriptCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToParent false, the returned root is detached. Layout
        // parameters declared on it apply only after the caller adds it to a container.
        return (ActivityScriptCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_script_create,
                null, false, bindingComponent);
    }
}
