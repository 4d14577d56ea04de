/*
 * Connects item_script_img to its binding through one pass of mapBindings over a nine-slot array.
 * The second constructor casts slots 1 to 8 into the inherited fields and slot 0 into the
 * LinearLayout root. It then tags the root and queues an initial rebind. Because the layout has no
 * variables, the only state is one dirty bit, and executeBindings just clears it.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds item_script_img. No variables, so one dirty bit is enough.
 */
public class ItemScriptImgBindingImpl extends ItemScriptImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 1 to 8 in layout order. The count of 9 passed to mapBindings is
        // this maximum plus one slot for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_left, 1);
        sViewsWithIds.put(R.id.iv_script_style_bg, 2);
        sViewsWithIds.put(R.id.fl_empty_bg, 3);
        sViewsWithIds.put(R.id.tv_get_more, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.view_selected_style_bg, 6);
        sViewsWithIds.put(R.id.tv_selected_tag, 7);
        sViewsWithIds.put(R.id.view_right, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemScriptImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemScriptImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the XML: slot 5 must be a ProgressCircleBar
        // and slot 3 a ShapeFrameLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.torvenix.retro.widget.ProgressCircleBar) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Returns true for any id but keeps nothing, so setting a variable never changes what the item
     * shows.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
