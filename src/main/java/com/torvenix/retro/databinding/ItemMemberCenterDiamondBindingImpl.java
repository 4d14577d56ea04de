/*
 * Builds the diamond item binding from item_member_center_diamond. mapBindings collects the root
 * and five id-marked views into a six-slot array, and the second constructor casts them into
 * fields. The root is a FrameLayout, unlike the LinearLayout roots of the other item bindings. A
 * single dirty bit is the only state: invalidateAll sets it, requestRebind schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds item_member_center_diamond. No variables, so one dirty bit is enough.
 */
public class ItemMemberCenterDiamondBindingImpl extends ItemMemberCenterDiamondBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5 in the listed order, and the casts in the second constructor
        // follow that same order. For example, R.id.tv_price is slot 5 and becomes tvPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_normal, 1);
        sViewsWithIds.put(R.id.bg_selected, 2);
        sViewsWithIds.put(R.id.tv_discount_activity, 3);
        sViewsWithIds.put(R.id.tv_diamond, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ItemMemberCenterDiamondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemMemberCenterDiamondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single binding bit and schedules a rebind. With no variables, that rebind only runs
     * executeBindings, which resets the bit to 0.
     */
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
