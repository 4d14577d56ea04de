/*
 * Builds the open-disclosure binding: thirteen ids fill slots 1 to 13 of a fourteen-slot array,
 * with the root at slot 0. The constructor casts each slot, passes it to the base in parameter
 * order, then tags the root and marks itself dirty. Having no variables or observed fields, it
 * treats a rebind as clearing the dirty flag.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class ActivityScriptOpenDisclosureBindingImpl extends ActivityScriptOpenDisclosureBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.bg_1, 3);
        sViewsWithIds.put(R.id.tv_title1, 4);
        sViewsWithIds.put(R.id.bg_2, 5);
        sViewsWithIds.put(R.id.tv_title2, 6);
        sViewsWithIds.put(R.id.view_selected_bg1, 7);
        sViewsWithIds.put(R.id.tv_selected_tag1, 8);
        sViewsWithIds.put(R.id.view_selected_bg2, 9);
        sViewsWithIds.put(R.id.tv_selected_tag2, 10);
        // group2 gets slot 11 and group1 slot 12, the reverse of their names. The constructor
        // offsets this by passing bindings[12] as groupOne and bindings[11] as groupTwo.
        sViewsWithIds.put(R.id.group2, 11);
        sViewsWithIds.put(R.id.group1, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    public ActivityScriptOpenDisclosureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 for the root plus the thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityScriptOpenDisclosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: tv_title1 is slot 4, so bindings[4] is cast to TextView and becomes
        // titleOneText, the eleventh view argument. A view of another type in that slot would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeView) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            );
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on it.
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
        // Returns false: no field is observed, so nothing triggers a rebind by itself.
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
