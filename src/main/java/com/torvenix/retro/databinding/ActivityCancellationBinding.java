/*
 * Holds typed references to the views of the activity_cancellation layout and provides static
 * factories that inflate it into a binding. The view fields are final and filled once by the
 * constructor. A concrete subclass locates the views in the inflated tree and passes them in.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvezo.base.TitleBar;
import com.torvenix.retro.R;

public abstract class ActivityCancellationBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox ckSelectCheckbox;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayoutCompat llSetting;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCancellationAccount;
    @NonNull
    public final TextView tvPrivacy;

    /**
     * Stores the views located in the inflated tree. _localFieldCount sizes the base class's
     * tracking of observable local fields.
     */
    public ActivityCancellationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox ckSelectCheckbox, LinearLayout llCheck,
            LinearLayoutCompat llSetting, TitleBar titleBar, TextView tvCancellationAccount,
            TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckSelectCheckbox = ckSelectCheckbox;
        this.llCheck = llCheck;
        this.llSetting = llSetting;
        this.titleBar = titleBar;
        this.tvCancellationAccount = tvCancellationAccount;
        this.tvPrivacy = tvPrivacy;
    }

    @NonNull
    public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null if none was ever set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view. The
        // result is cast to this type.
        return (ActivityCancellationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancellation, null, false, bindingComponent);
    }
}
