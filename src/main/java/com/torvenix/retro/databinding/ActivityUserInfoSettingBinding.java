/*
 * Holds direct references to the views of activity_user_info_setting so screen code can read and
 * change them without looking each one up by id. A subclass finds each view in the inflated tree
 * and passes it to the constructor in a fixed order, and the constructor only stores them. The
 * static inflate method is the usual way in: it inflates the layout and returns the binding that
 * the data binding library creates for it.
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
 * Views of activity_user_info_setting: tvUserNickCount and tvUserSignCount show the typed lengths.
 */
public abstract class ActivityUserInfoSettingBinding extends ViewDataBinding {
    /**
     * cbBoy, cbGirl and cbOther are three independent CheckBox fields, and nothing here links
     * them. Any rule that only one may be checked at a time has to be kept by the code that uses
     * the binding.
     */
    @NonNull
    public final android.widget.CheckBox cbBoy;
    @NonNull
    public final android.widget.CheckBox cbGirl;
    @NonNull
    public final android.widget.CheckBox cbOther;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etUserNick;
    @NonNull
    public final com.hjq.shape.view.ShapeEditText etUserSign;
    @NonNull
    public final android.widget.ImageView ivEditHead;
    @NonNull
    public final com.torvenix.retro.widget.TopCropImageView ivUserHead;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvBoyText;
    @NonNull
    public final android.widget.TextView tvGirlText;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvSave;
    @NonNull
    public final android.widget.TextView tvScriptGender;
    @NonNull
    public final android.widget.TextView tvUserIntroMaxLength;
    @NonNull
    public final android.widget.TextView tvUserSignCount;
    @NonNull
    public final android.widget.TextView tvUserIntroText;
    @NonNull
    public final android.widget.TextView tvUserNameMaxLength;
    @NonNull
    public final android.widget.TextView tvUserNickCount;
    @NonNull
    public final android.widget.TextView tvUserNameText;

    /**
     * Each argument is stored unchanged in the field of the same name, so callers must pass the
     * views in exactly this order. Nine neighbouring parameters are plain TextView, so swapping
     * two of them would still compile but would point fields at the wrong views.
     */
    public ActivityUserInfoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbBoy
        , android.widget.CheckBox cbGirl
        , android.widget.CheckBox cbOther
        , com.hjq.shape.view.ShapeEditText etUserNick
        , com.hjq.shape.view.ShapeEditText etUserSign
        , android.widget.ImageView ivEditHead
        , com.torvenix.retro.widget.TopCropImageView ivUserHead
        , android.widget.LinearLayout layoutRoot
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvBoyText
        , android.widget.TextView tvGirlText
        , com.hjq.shape.view.ShapeTextView tvSave
        , android.widget.TextView tvScriptGender
        , android.widget.TextView tvUserIntroMaxLength
        , android.widget.TextView tvUserSignCount
        , android.widget.TextView tvUserIntroText
        , android.widget.TextView tvUserNameMaxLength
        , android.widget.TextView tvUserNickCount
        , android.widget.TextView tvUserNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBoy = cbBoy;
        this.cbGirl = cbGirl;
        this.cbOther = cbOther;
        this.etUserNick = etUserNick;
        this.etUserSign = etUserSign;
        this.ivEditHead = ivEditHead;
        this.ivUserHead = ivUserHead;
        this.layoutRoot = layoutRoot;
        this.titleBar = titleBar;
        this.tvBoyText = tvBoyText;
        this.tvGirlText = tvGirlText;
        this.tvSave = tvSave;
        this.tvScriptGender = tvScriptGender;
        this.tvUserIntroMaxLength = tvUserIntroMaxLength;
        this.tvUserSignCount = tvUserSignCount;
        this.tvUserIntroText = tvUserIntroText;
        this.tvUserNameMaxLength = tvUserNameMaxLength;
        this.tvUserNickCount = tvUserNickCount;
        this.tvUserNameText = tvUserNameText;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component. The
     * root's layout_ attributes are therefore not applied yet, and the caller has to place
     * binding.getRoot() itself, for example with setContentView.
     */
    @NonNull
    public static ActivityUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityUserInfoSettingBinding>inflateInternal(inflater, R.layout.activity_user_info_setting, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
