/*
 * Connects the background setting layout to its binding. Twelve view ids get slots 1 to 12, and
 * mapBindings fills a thirteen-slot array whose slot 0 is the root ConstraintLayout. The second
 * constructor casts every slot and hands them to the parent in its parameter order. No variables
 * or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear one dirty flag under this object's lock.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityScriptBgSettingBindingImpl extends ActivityScriptBgSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12, leaving 0 for the root. For example, bg_stroke_default
        // maps to 5 and bg_stroke_user to 10, which the constructor passes as strokeDefault and
        // strokeUser.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bottom, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_bg_default, 3);
        sViewsWithIds.put(R.id.tv_bg_default_selected, 4);
        sViewsWithIds.put(R.id.bg_stroke_default, 5);
        sViewsWithIds.put(R.id.iv_bg_user, 6);
        sViewsWithIds.put(R.id.iv_user_bg_replace, 7);
        sViewsWithIds.put(R.id.iv_user_bg_big, 8);
        sViewsWithIds.put(R.id.tv_bg_user_selected, 9);
        sViewsWithIds.put(R.id.bg_stroke_user, 10);
        sViewsWithIds.put(R.id.tv_save_bg, 11);
        sViewsWithIds.put(R.id.fl_add, 12);
    }

    public ActivityScriptBgSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the twelve ids plus the root slot. Adding an id means raising this count,
        // or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityScriptBgSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two arguments are slots 5 and 10 because the parent lists the stroke views
        // first. The argument order follows the parent's parameters, not slot numbers.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is slot 0, the root itself. Its tag is cleared, and setRootTag then records
        // this binding on root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer left every bit set. This sets the flag to exactly 1 before
                // scheduling the rebind.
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
        // Returns true for any id without storing anything, because the class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind. This matches the local
        // field count of 0 passed to the parent.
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
