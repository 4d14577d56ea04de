/*
 * Connects the user report layout's views to a typed binding. The static table gives six view ids
 * the array slots 1 to 6, and mapBindings fills a 7-slot array from the inflated tree with the
 * root in slot 0. The second constructor casts each slot to its view type and passes the views to
 * the parent. After that, one dirty flag is all the state. invalidateAll sets it and asks for a
 * rebind, and executeBindings only clears it, because no data is bound.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class ActivityUserReportBindingImpl extends ActivityUserReportBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each number here must match an index cast in the constructor below. For example, tv_next
        // is stored at 6, and bindings[6] is the TextView passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.rl_question_title, 3);
        sViewsWithIds.put(R.id.et_ime, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
    }

    public ActivityUserReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root's slot 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityUserReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (com.pelvezo.common.view.ClearEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[3]
                , (com.pelvezo.base.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first and the binding is then stored on the root, so the view
        // can later be mapped back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 replaces the all-ones start value, so hasPendingBindings keeps returning
            // true until executeBindings writes 0.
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
        // Returns true for any id and value but stores nothing, because this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so there are no observed fields and this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll stops a concurrent invalidate
        // from being lost halfway through.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
