/*
 * Connects the more-function layout to its base fields: cl_bottom, tv_title and ll_refresh take
 * slots 1 to 3 of a four-slot array and the root takes slot 0. The constructor casts and forwards
 * them before marking itself dirty.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class ActivityScriptMoreFunctionBindingImpl extends ActivityScriptMoreFunctionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_refresh, 3);
    }

    public ActivityScriptMoreFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityScriptMoreFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as bottomLayout (slot 1), rootLayout (slot 0), refreshLayout (slot 3) and
        // titleText (slot 2), matching the base parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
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
        // Resetting to 0 is all a rebind does here; nothing is written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero means a rebind is pending; the only values ever written are all ones, 1 and 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
