/*
 * Builds the settings screen binding. The id table maps nine views to slots 1 to 9, and
 * mapBindings fills a ten-entry array. The constructor casts the slots in the parent's parameter
 * order and keeps the root ConstraintLayout in its own field. No variables or observed fields are
 * bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.sb_email, 2);
        sViewsWithIds.put(R.id.sb_clear, 3);
        sViewsWithIds.put(R.id.sb_entry_feedback, 4);
        sViewsWithIds.put(R.id.sb_entry_user_report, 5);
        sViewsWithIds.put(R.id.sb_about_me, 6);
        sViewsWithIds.put(R.id.sb_logout_account, 7);
        sViewsWithIds.put(R.id.sb_update, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter is aboutMeBar, so slot 6, filled from sb_about_me, is
        // passed first. It is followed by slot 3 for clearBar and slot 2 for emailBar.
        super(bindingComponent, root, 0
            , (com.pelvezo.common.view.SettingBar) bindings[6]
            , (com.pelvezo.common.view.SettingBar) bindings[3]
            , (com.pelvezo.common.view.SettingBar) bindings[2]
            , (com.pelvezo.common.view.SettingBar) bindings[4]
            , (com.pelvezo.common.view.SettingBar) bindings[5]
            , (com.pelvezo.common.view.SettingBar) bindings[7]
            , (com.pelvezo.common.view.SettingBar) bindings[8]
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it schedules a rebind of this
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so the empty switch always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
