/*
 * Connects the script creation layout to its binding. Twenty-two view ids take slots 1 to 22, and
 * mapBindings fills a twenty-three-slot array with the root ConstraintLayout at 0. The second
 * constructor casts each slot into the parent's parameter order, so the indices it reads jump
 * around. No variables are bound, so the rebinding methods only set, test and clear a single dirty
 * flag under the object's lock.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityScriptCreateBindingImpl extends ActivityScriptCreateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two ids fill slots 1 to 22. iv_script_bg takes slot 1 and title_bar the last one,
        // 22, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_script_bg, 1);
        sViewsWithIds.put(R.id.cl_script_detail, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.view_head, 4);
        sViewsWithIds.put(R.id.nsv_content, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_fail_tip, 7);
        sViewsWithIds.put(R.id.cet_name, 8);
        sViewsWithIds.put(R.id.cet_intro, 9);
        sViewsWithIds.put(R.id.select_tag_role_category, 10);
        sViewsWithIds.put(R.id.share_tag_tag, 11);
        sViewsWithIds.put(R.id.cet_role_setting, 12);
        sViewsWithIds.put(R.id.cet_open_remark, 13);
        sViewsWithIds.put(R.id.ll_open_disclosure, 14);
        sViewsWithIds.put(R.id.tv_power_setting, 15);
        sViewsWithIds.put(R.id.cl_script_top, 16);
        sViewsWithIds.put(R.id.iv_bg_small, 17);
        sViewsWithIds.put(R.id.iv_small_replace, 18);
        sViewsWithIds.put(R.id.fl_next, 19);
        sViewsWithIds.put(R.id.tv_next, 20);
        sViewsWithIds.put(R.id.tv_next2, 21);
        sViewsWithIds.put(R.id.title_bar, 22);
    }

    public ActivityScriptCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the twenty-two mapped ids plus the root slot, matching the twenty-three
        // views the parent takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityScriptCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence. For
        // example, cetIntro gets bindings[9] and cetName bindings[8], because the map lists
        // cet_name before cet_intro.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.torvenix.retro.widget.CustomEditTextView) bindings[9]
            , (com.torvenix.retro.widget.CustomEditTextView) bindings[8]
            , (com.torvenix.retro.widget.CustomEditTextView) bindings[13]
            , (com.torvenix.retro.widget.CustomEditTextView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (com.torvenix.retro.widget.TopCropImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torvenix.retro.widget.TagSelectView) bindings[10]
            , (com.torvenix.retro.widget.SingleShareTagReadView) bindings[11]
            , (com.pelvezo.base.TitleBar) bindings[22]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            );
        // rootLayout is bindings[0], the root. Its tag is cleared, and setRootTag then records
        // this binding on that view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after every field is assigned. hasPendingBindings then reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer left all bits set once super returned. This narrows the
                // flag to bit 0, which the empty executeBindings simply clears.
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
        // Accepts any id and returns true without storing the value, since the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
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
