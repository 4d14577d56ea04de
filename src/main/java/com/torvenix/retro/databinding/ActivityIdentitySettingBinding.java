/*
 * Typed, non-null references to the identity settings screen's views, set once by the constructor.
 * ActivityIdentitySettingBindingImpl finds them by id and passes them in parameter order, and many
 * fields are named unlike their layout ids, as noted below.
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
 * Views of activity_identity_setting.
 */
public abstract class ActivityIdentitySettingBinding extends ViewDataBinding {
    /**
     * Bound from the layout root, index 0 in the Impl, which has no id entry for it.
     */
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvScriptName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etUserName;
    /**
     * Found through id tv_user_name_now_length.
     */
    @NonNull
    public final android.widget.TextView tvNameCount;
    /**
     * Found through id sfl_boy_unselected and typed as a TextView, so the view in the layout must
     * be one.
     */
    @NonNull
    public final android.widget.TextView llMale;
    /**
     * Found through id sfl_boy_selected; the llFemale and femaleSelected pair uses the sfl_girl
     * ids, and llOther and otherSelected use the sfl_other ids.
     */
    @NonNull
    public final android.widget.TextView maleSelected;
    @NonNull
    public final android.widget.TextView llFemale;
    @NonNull
    public final android.widget.TextView femaleSelected;
    @NonNull
    public final android.widget.TextView llOther;
    @NonNull
    public final android.widget.TextView otherSelected;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etUserIntro;
    /**
     * Found through id tv_user_intro_now_length.
     */
    @NonNull
    public final android.widget.TextView tvIntroCount;
    /**
     * Found through id tv_sure.
     */
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Views arrive in the order of the Impl's bindings array, root first; _localFieldCount is 0
     * there because nothing is observed.
     */
    public ActivityIdentitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootContainer
        , android.widget.ImageView ivBg
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvScriptName
        , androidx.appcompat.widget.AppCompatEditText etUserName
        , android.widget.TextView tvNameCount
        , android.widget.TextView llMale
        , android.widget.TextView maleSelected
        , android.widget.TextView llFemale
        , android.widget.TextView femaleSelected
        , android.widget.TextView llOther
        , android.widget.TextView otherSelected
        , androidx.appcompat.widget.AppCompatEditText etUserIntro
        , android.widget.TextView tvIntroCount
        , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.ivBg = ivBg;
        this.titleBar = titleBar;
        this.tvScriptName = tvScriptName;
        this.etUserName = etUserName;
        this.tvNameCount = tvNameCount;
        this.llMale = llMale;
        this.maleSelected = maleSelected;
        this.llFemale = llFemale;
        this.femaleSelected = femaleSelected;
        this.llOther = llOther;
        this.otherSelected = otherSelected;
        this.etUserIntro = etUserIntro;
        this.tvIntroCount = tvIntroCount;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityIdentitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller adds getRoot() itself.
        return ViewDataBinding.<ActivityIdentitySettingBinding>inflateInternal(inflater, R.layout.activity_identity_setting, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
