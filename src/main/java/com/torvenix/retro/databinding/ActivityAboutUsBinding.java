/*
 * Holds typed references to the views of the activity_about_us layout and offers static factories
 * that inflate that layout into a binding. Callers inflate, then read the public final view
 * fields, which are set once in the constructor and never reassigned. A concrete subclass finds
 * the views in the inflated tree and hands them to the constructor.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.pelvezo.base.TitleBar;
import com.torvenix.retro.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final RelativeLayout rlPrivacyPolicy;
    @NonNull
    public final RelativeLayout rlUserAgreement;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView tvAppName;
    @NonNull
    public final AppCompatTextView tvAppVersion;
    @NonNull
    public final ShapeView viewBg;
    @NonNull
    public final View viewSplit;

    /**
     * Stores views that were already located in the inflated tree. _localFieldCount tells the base
     * class how many observable local fields it must track.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivLogo, RelativeLayout rlPrivacyPolicy, RelativeLayout rlUserAgreement,
            TitleBar titleBar, AppCompatTextView tvAppName, AppCompatTextView tvAppVersion,
            ShapeView viewBg, View viewSplit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlUserAgreement = rlUserAgreement;
        this.titleBar = titleBar;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
        this.viewBg = viewBg;
        this.viewSplit = viewSplit;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself. The result is cast to this type.
        return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
}
