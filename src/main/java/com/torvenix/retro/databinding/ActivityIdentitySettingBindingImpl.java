/*
 * Maps the identity settings layout's 14 id'd views plus the root into the base class fields and
 * keeps one dirty flag. With no variables or observables, binding just clears that flag. The
 * constructor sets the flag and requests a rebind, so hasPendingBindings reports work until the
 * first executeBindings.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds activity_identity_setting. No variables, so one dirty bit is enough.
 */
public class ActivityIdentitySettingBindingImpl extends ActivityIdentitySettingBinding  {

    /**
     * Null because there are no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a bindings-array slot, with slot 0 reserved for the root, so tv_sure
        // lands in slot 14, the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tv_script_name, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_name_now_length, 5);
        sViewsWithIds.put(R.id.sfl_boy_unselected, 6);
        sViewsWithIds.put(R.id.sfl_boy_selected, 7);
        sViewsWithIds.put(R.id.sfl_girl_unselected, 8);
        sViewsWithIds.put(R.id.sfl_girl_selected, 9);
        sViewsWithIds.put(R.id.sfl_other_unselected, 10);
        sViewsWithIds.put(R.id.sfl_other_selected, 11);
        sViewsWithIds.put(R.id.et_user_intro, 12);
        sViewsWithIds.put(R.id.tv_user_intro_now_length, 13);
        sViewsWithIds.put(R.id.tv_sure, 14);
    }

    public ActivityIdentitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, the root plus 14 ids; adding an id means a new entry there and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityIdentitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.pelvezo.base.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Drops the layout tag that mapBindings read from the root, before setRootTag stores this
        // binding there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
