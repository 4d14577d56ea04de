/*
 * Concrete binding for activity_custom_script. mapBindings walks the inflated tree and fills a
 * 20-slot array, using the static table to place each of nineteen id-tagged views. The root
 * occupies slot 0. The array constructor casts every slot and passes them up, including the root
 * as rootLayout, so no separate root field is kept here. There are no variables or observable
 * fields, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * mDirtyFlags under this object's lock.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityCustomScriptBindingImpl extends ActivityCustomScriptBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings maps no included-layout bindings.
        sIncludes = null;
        // Id-to-slot table. Slot 0 is the root, and the nineteen ids take 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.nsc, 2);
        sViewsWithIds.put(R.id.rcv, 3);
        sViewsWithIds.put(R.id.sfl_boy_unselected, 4);
        sViewsWithIds.put(R.id.sfl_boy_selected, 5);
        sViewsWithIds.put(R.id.sfl_girl_unselected, 6);
        sViewsWithIds.put(R.id.sfl_girl_selected, 7);
        sViewsWithIds.put(R.id.sfl_other_unselected, 8);
        sViewsWithIds.put(R.id.sfl_other_selected, 9);
        sViewsWithIds.put(R.id.ll_script_user_des, 10);
        sViewsWithIds.put(R.id.iv_description_create, 11);
        sViewsWithIds.put(R.id.rl_script_user_des, 12);
        sViewsWithIds.put(R.id.et_script_user_des, 13);
        sViewsWithIds.put(R.id.tv_script_user_des_length, 14);
        sViewsWithIds.put(R.id.iv_script_bg, 15);
        sViewsWithIds.put(R.id.iv_script_bg_close, 16);
        sViewsWithIds.put(R.id.ll_add_script_bg, 17);
        sViewsWithIds.put(R.id.view_bottom, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityCustomScriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus nineteen ids. For example, nsc maps to slot 2 and is cast to
        // NestedScrollView as nestedScrollView, and rcv maps to slot 3 as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityCustomScriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order. For example, sflBoySelected
        // reads slot 5 before sflBoyUnselected reads slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            );
        // Clears the root's layout marker tag through the rootLayout field. setRootTag then links
        // the root back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block.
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
        // The layout has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only clears the flag, after which hasPendingBindings returns false.
                mDirtyFlags = 0x0L;
        }
    }
}
