/*
 * Builds the home image binding. Three ids map to slots 1 to 3 of a 4-slot array, with the
 * DirectionLayoutWrapper root in slot 0. The constructor casts the slots into the parent's fields,
 * clears the root's tag, stores this binding on the root, and invalidates it. mDirtyFlags is the
 * only state that changes. invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * sets it back to 0.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class FragmentHomeImgBindingImpl extends FragmentHomeImgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // recycler_view is slot 2, so bindings[2] becomes recyclerView. empty_scroll is slot 3, so
        // it becomes nestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_scroll, 3);
    }

    public FragmentHomeImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 = root slot 0 + 3 ids; it must cover the highest slot number used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentHomeImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torvenix.retro.widget.DirectionLayoutWrapper) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        // Clears the root's tag left from inflation; setRootTag then stores this binding on the
        // root.
        this.directionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the field's all-ones starting value with 1 inside the constructor, so the
            // binding starts out pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and the method reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed fields were registered, since the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A rebind here only marks the binding clean; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
