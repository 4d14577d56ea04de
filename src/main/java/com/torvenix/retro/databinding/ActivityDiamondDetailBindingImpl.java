/*
 * Concrete binding for the diamond-detail layout, whose root is a ConstraintLayout. The
 * two-argument constructor runs mapBindings over the inflated tree with the static id-to-slot
 * table, filling a 15-slot array. The array constructor casts each slot to its widget type and
 * passes fourteen views to the parent in the parent's argument order. The layout declares no
 * variables or observable fields, so mDirtyFlags is the only state. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityDiamondDetailBindingImpl extends ActivityDiamondDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Maps view ids to array slots. Slot 0 is the root, and the fourteen ids take 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.tv_diamond_title, 5);
        sViewsWithIds.put(R.id.tv_coin_total, 6);
        sViewsWithIds.put(R.id.coin_info_bg, 7);
        sViewsWithIds.put(R.id.view_coin_center, 8);
        sViewsWithIds.put(R.id.tv_coin_buy_text, 9);
        sViewsWithIds.put(R.id.tv_coin_buy, 10);
        sViewsWithIds.put(R.id.tv_free_coin_text, 11);
        sViewsWithIds.put(R.id.tv_free_coin, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiamondDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen ids. For example, tabLayout maps to slot 13 and is cast
        // to TabLayout, and viewPager maps to slot 14 and is cast to ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityDiamondDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order. For example, the AppBarLayout from
        // slot 4 comes first, and the refresh layout from slot 3 is third.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.hjq.shape.view.ShapeView) bindings[7]
            , (com.torvenix.retro.widget.MySmartRefreshLayout) bindings[3]
            , (com.pelvezo.base.StatusBarView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.pelvezo.base.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root. setRootTag then attaches this binding to the
        // root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled once the lock is released.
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
        // No variables exist, so every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this never sees a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so binding consists only of resetting the
                // flag.
                mDirtyFlags = 0x0L;
        }
    }
}
