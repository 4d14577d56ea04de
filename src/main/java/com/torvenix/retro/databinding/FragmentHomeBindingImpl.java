/*
 * Builds the home binding from an inflated tree. Five ids map to slots 1 to 5, and the root
 * SmartRefreshLayout, in slot 0, is passed as refreshLayout. The constructor casts each slot into
 * the parent's fields, tags the root with this binding, and marks the binding dirty. The only
 * mutable state, mDirtyFlags, goes from all ones to 1 in the constructor, then to 0 when
 * executeBindings runs after requestRebind.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // ll_empty is slot 1 but is cast to NestedScrollView, and ll_search is slot 3 cast to
        // ShapeLinearLayout. The types come from the parent's fields, not from the id names.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (com.pelvezo.base.StatusBarView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        // refreshLayout is the root, bindings[0]. Its tag is cleared once mapping is done, before
        // setRootTag stores this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag under the lock before requestRebind means hasPendingBindings
            // is already true when the rebind is queued.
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
        // Reports every variable id as set but keeps nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count is 0), so changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; this binding has no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
