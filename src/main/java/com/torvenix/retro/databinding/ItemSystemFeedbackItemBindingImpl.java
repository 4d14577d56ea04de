/*
 * Binds a row layout that has no variables, finding its eight views with ids once and exposing
 * them through the superclass. mapBindings fills a nine-slot array. Slot 0 is the root
 * LinearLayout, and slots 1 to 8 follow the ids registered in sViewsWithIds, which the second
 * constructor casts in that same order. The constructor ends with invalidateAll, which sets the
 * single dirty bit and requests a rebind. executeBindings only clears that bit, and
 * hasPendingBindings reports whether this has happened yet.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds item_system_feedback_item. No variables, so one dirty bit is enough.
 */
public class ItemSystemFeedbackItemBindingImpl extends ItemSystemFeedbackItemBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast for that view in the constructor below;
        // changing one without the other casts the wrong view.
        sViewsWithIds.put(R.id.user_head_icon, 1);
        sViewsWithIds.put(R.id.tv_question, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
        sViewsWithIds.put(R.id.cl_img, 4);
        sViewsWithIds.put(R.id.iv_bg1, 5);
        sViewsWithIds.put(R.id.iv_bg2, 6);
        sViewsWithIds.put(R.id.iv_bg3, 7);
        sViewsWithIds.put(R.id.tv_answer, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemSystemFeedbackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemSystemFeedbackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.torvenix.retro.widget.TopCropImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, because the layout has no variables.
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
