/*
 * Creates the member-center binding from an inflated root. mapBindings collects 24 slots: the root
 * LinearLayout in slot 0 and the 23 views listed in sViewsWithIds in slots 1 to 23. The
 * constructor casts these into the parent's fields. There are no variables or observable fields,
 * so binding state is one dirty flag: invalidateAll sets it to 1, executeBindings resets it to 0,
 * and hasPendingBindings tests it. No view changes during a rebind.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds activity_member_center. No variables, so one dirty bit is enough.
 */
public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array and must equal the index cast for the
        // matching constructor argument. For example, tv_coin_total maps to 3, and bindings[3]
        // becomes tvCoinTotal, the third view argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_coin_total_text, 2);
        sViewsWithIds.put(R.id.tv_coin_total, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.tv_free_coin_text, 5);
        sViewsWithIds.put(R.id.tv_free_coin, 6);
        sViewsWithIds.put(R.id.iv_coin_tip, 7);
        sViewsWithIds.put(R.id.group_banner, 8);
        sViewsWithIds.put(R.id.iv_banner, 9);
        sViewsWithIds.put(R.id.view_banner_buy, 10);
        sViewsWithIds.put(R.id.cl_coin_item, 11);
        sViewsWithIds.put(R.id.shape_coin_top_change, 12);
        sViewsWithIds.put(R.id.tv_left_coin_list, 13);
        sViewsWithIds.put(R.id.tv_left_coin_list_unselected, 14);
        sViewsWithIds.put(R.id.tv_right_coin_list, 15);
        sViewsWithIds.put(R.id.tv_right_coin_list_unselected, 16);
        sViewsWithIds.put(R.id.rcv_coin_list, 17);
        sViewsWithIds.put(R.id.ll_buy_coin, 18);
        sViewsWithIds.put(R.id.tv_coin_price, 19);
        sViewsWithIds.put(R.id.tv_coin_price_unit, 20);
        sViewsWithIds.put(R.id.rcv_diamond, 21);
        // mapBindings searches only this root's tree, so other layouts that use cb_check do not
        // affect which view lands in slot 22.
        sViewsWithIds.put(R.id.cb_check, 22);
        sViewsWithIds.put(R.id.tv_buy_diamond, 23);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: one root plus the 23 ids above. If an id is missing from the
        // inflated tree, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After construction mDirtyFlags is 1, so hasPendingBindings returns true until the first
        // executeBindings clears it.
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
        // Accepts any variable id and value, stores nothing, and always returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind. With a
        // field count of 0, no field listeners exist.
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
