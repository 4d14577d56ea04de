/*
 * Holds final references to the twelve views of the email login layout, so screen code can reach
 * them without findViewById. A concrete subclass looks up each view and passes them to the
 * constructor in a fixed order. inflate builds that subclass through the data binding library from
 * R.layout.activity_login_email.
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
 * Views of activity_login_email.
 */
public abstract class ActivityLoginEmailBinding extends ViewDataBinding {
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etLoginCode;
    @NonNull
    public final com.pelvezo.common.view.CountdownView cvGetCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvDeviceLogin;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.CheckBox cbAgreement;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;

    /**
     * The argument order must match the order in which the subclass casts its bindings array.
     * _localFieldCount is the number of observable fields the subclass watches, and the subclass
     * here passes 0.
     */
    public ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.LinearLayout layoutContent
        , android.widget.TextView tvTitle
        , android.widget.EditText etPhone
        , android.widget.EditText etLoginCode
        , com.pelvezo.common.view.CountdownView cvGetCode
        , android.widget.TextView tvLogin
        , android.widget.TextView tvDeviceLogin
        , android.widget.LinearLayout layoutBottom
        , android.widget.CheckBox cbAgreement
        , android.widget.TextView tvUserAgreement
        , android.widget.TextView tvPrivacyPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
        this.etPhone = etPhone;
        this.etLoginCode = etLoginCode;
        this.cvGetCode = cvGetCode;
        this.tvLogin = tvLogin;
        this.tvDeviceLogin = tvDeviceLogin;
        this.layoutBottom = layoutBottom;
        this.cbAgreement = cbAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @NonNull
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, so the caller must
        // install binding.getRoot() itself, for example through setContentView. The component is
        // whatever default was set on DataBindingUtil, which may be null.
        return ViewDataBinding.<ActivityLoginEmailBinding>inflateInternal(inflater, R.layout.activity_login_email, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
