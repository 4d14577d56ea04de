/*
 * Concrete binding for activity_cancellation. The two-argument constructor collects the root and
 * six id-tagged views into an array via mapBindings. The array constructor casts each slot to its
 * widget type for the parent's fields. The layout has no variables or observable fields, so the
 * binding's only state is mDirtyFlags. invalidateAll sets that flag, hasPendingBindings reads it
 * and executeBindings zeroes it, always under this object's lock.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvezo.base.TitleBar;
import com.torvenix.retro.R;

public class ActivityCancellationBindingImpl extends ActivityCancellationBinding {

    /**
     * Null, so no included-layout bindings are collected.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot. Slot 0 belongs to the root ConstraintLayout, so the ids use 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_setting, 2);
        sViewsWithIds.put(R.id.tv_privacy, 3);
        sViewsWithIds.put(R.id.ll_check, 4);
        sViewsWithIds.put(R.id.ck_select_checkbox, 5);
        sViewsWithIds.put(R.id.tv_cancellation_account, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Requests 7 slots, the root plus six ids. For example, ck_select_checkbox maps to slot 5,
        // which is cast to CheckBox and becomes ckSelectCheckbox.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    public ActivityCancellationBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example,
        // tvPrivacy comes last but reads slot 3.
        super(
                bindingComponent,
                root,
                0,
                ((CheckBox) bindings[5]),
                ((LinearLayout) bindings[4]),
                ((LinearLayoutCompat) bindings[2]),
                ((TitleBar) bindings[1]),
                ((TextView) bindings[6]),
                ((TextView) bindings[3])
        );
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // Removes the layout marker tag from the root. setRootTag then links the root view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, once the flag is already visible to
        // hasPendingBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }
}
