/*
 * Builds the script tag creation binding from an inflated view tree. mapBindings collects views
 * into nine slots using the id table, and the constructor passes them, root included, to the
 * abstract parent's fields. The layout has no variables or observed fields, so rebinding only
 * tracks a single dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityScriptTagCreateBindingImpl extends ActivityScriptTagCreateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main_bottom, 1);
        // The id scv_tag fills slot 2, which the constructor hands to the parent as tagScrollView.
        sViewsWithIds.put(R.id.scv_tag, 2);
        sViewsWithIds.put(R.id.tag_custom, 3);
        sViewsWithIds.put(R.id.tag_bg, 4);
        sViewsWithIds.put(R.id.tag_personality, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.tv_script_create_title, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    public ActivityScriptTagCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityScriptTagCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout in bindings[0] goes to the parent's rootLayout field, so that field is
        // already set when setTag is called on it below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.torvenix.retro.widget.MaxHeightNestedScrollView) bindings[2]
            , (com.torvenix.retro.widget.ShareTagSelectView) bindings[4]
            , (com.torvenix.retro.widget.ShareTagReadView) bindings[3]
            , (com.torvenix.retro.widget.ShareTagSelectView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
