/*
 * Maps the feedback layout's 18 id'd views plus the root into the base class fields and keeps one
 * dirty flag. With no variables or observables, binding only clears that flag. The constructor
 * sets the flag and requests a rebind, so hasPendingBindings reports work until the first
 * executeBindings.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Binds activity_feed_back. No variables, so one dirty bit is enough.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a slot in the bindings array, with slot 0 left for the root, so tv_next
        // lands in slot 18, the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.ns_content, 3);
        sViewsWithIds.put(R.id.et_ime, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.rl_img1, 6);
        sViewsWithIds.put(R.id.iv_bg1, 7);
        sViewsWithIds.put(R.id.iv_delete1, 8);
        sViewsWithIds.put(R.id.rl_img2, 9);
        sViewsWithIds.put(R.id.iv_bg2, 10);
        sViewsWithIds.put(R.id.iv_delete2, 11);
        sViewsWithIds.put(R.id.rl_img3, 12);
        sViewsWithIds.put(R.id.iv_bg3, 13);
        sViewsWithIds.put(R.id.iv_delete3, 14);
        sViewsWithIds.put(R.id.cl_add_img, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.ll_customer_service, 17);
        sViewsWithIds.put(R.id.tv_next, 18);
    }

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, the root plus the 18 ids above; a new id needs both an entry there and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, matching onFieldChange always
        // answering false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the layout tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means work is pending.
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
            // Only clears the flag; with no expressions there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
