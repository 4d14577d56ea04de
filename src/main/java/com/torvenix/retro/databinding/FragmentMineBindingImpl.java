/*
 * Builds the profile binding from an inflated tree. The static table maps 23 view ids to slots 1
 * to 23, and mapBindings fills a 24-slot array with the root MySmartRefreshLayout in slot 0. The
 * constructor casts each slot into the matching parent constructor argument, clears the root's
 * tag, stores this binding on the root, and invalidates it. After that, the only changing state is
 * mDirtyFlags. It is set to 1 by invalidateAll and cleared by executeBindings; no view is updated
 * by a rebind.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the indexes read in the constructor. For example, iv_setting
        // is at 23, so bindings[23] becomes settingIcon, and view_bg is at 1, so bindings[1]
        // becomes bgImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.iv_head_img, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_user_id_copy, 6);
        sViewsWithIds.put(R.id.tv_chat_num_title, 7);
        sViewsWithIds.put(R.id.tv_chat_num, 8);
        sViewsWithIds.put(R.id.tv_level_tip, 9);
        sViewsWithIds.put(R.id.tv_slogan, 10);
        sViewsWithIds.put(R.id.tv_edit_info, 11);
        sViewsWithIds.put(R.id.iv_banner, 12);
        sViewsWithIds.put(R.id.view_banner_bottom, 13);
        sViewsWithIds.put(R.id.view_center, 14);
        sViewsWithIds.put(R.id.tv_member_center, 15);
        sViewsWithIds.put(R.id.tv_diamond_detail, 16);
        sViewsWithIds.put(R.id.rcv, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.iv_tab_bg, 19);
        sViewsWithIds.put(R.id.tv_script_title, 20);
        sViewsWithIds.put(R.id.ll_script_count, 21);
        sViewsWithIds.put(R.id.tv_tag_name, 22);
        sViewsWithIds.put(R.id.iv_setting, 23);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots = 1 for the root + 23 ids. Slot 23 is the highest used, so a smaller array
        // would leave no place for iv_setting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // appBarLayout comes first from slot 2, and centerView comes last from slot 14.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (com.torvenix.retro.widget.TopCropImageView) bindings[3]
                , (android.widget.ImageView) bindings[23]
                , (com.hjq.shape.view.ShapeView) bindings[19]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.torvenix.retro.widget.MySmartRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.hjq.shape.view.ShapeTextView) bindings[16]
                , (com.hjq.shape.view.ShapeTextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (com.hjq.shape.view.ShapeTextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[14]
        );
        // refreshLayout is bindings[0], the root. Its tag is cleared once mapBindings has
        // finished, and setRootTag then puts this binding there.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 under the lock means any thread calling hasPendingBindings
            // sees a pending rebind until executeBindings runs.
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
        // Every id is reported as set, and the value is discarded, since no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because 0 was passed as the local field count, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 under the lock ends the pending state started by invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
