/*
 * Maps title_bar, rcv, view_bottom_bg and tv_save to slots 1 to 4 and hands them to the base
 * constructor. It keeps the root ConstraintLayout from slot 0 in a field of its own because the
 * base type declares none. invalidateAll sets the dirty flag to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class ActivityScriptModelBindingImpl extends ActivityScriptModelBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.view_bottom_bg, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityScriptModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityScriptModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: rcv is slot 2 but the first argument, and
        // title_bar is slot 1 but the second.
        super(bindingComponent, root, 0
            , (com.pelvezo.common.layout.WrapRecyclerView) bindings[2]
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Must be assigned before the next line, which calls setTag through this field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
