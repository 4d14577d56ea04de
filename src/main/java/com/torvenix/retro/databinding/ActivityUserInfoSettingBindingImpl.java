/*
 * Builds the user info settings binding. The table assigns 18 view ids to slots 1 to 18, covering
 * image, text, edit-text and checkbox views, and mapBindings fills a 19-entry array from the
 * inflated tree. The constructor passes every slot, root included, to the parent in its parameter
 * order, then marks the binding dirty. The dirty-flag methods only record and clear a pending
 * rebind, since no variables or fields are bound.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityUserInfoSettingBindingImpl extends ActivityUserInfoSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_change_img, 3);
        sViewsWithIds.put(R.id.tv_user_name_text, 4);
        sViewsWithIds.put(R.id.tv_user_name_max_length, 5);
        sViewsWithIds.put(R.id.tv_user_name_now_length, 6);
        sViewsWithIds.put(R.id.et_user_nick, 7);
        sViewsWithIds.put(R.id.tv_user_intro_text, 8);
        sViewsWithIds.put(R.id.tv_user_intro_max_length, 9);
        sViewsWithIds.put(R.id.tv_user_intro_now_length, 10);
        sViewsWithIds.put(R.id.et_user_sign, 11);
        sViewsWithIds.put(R.id.tv_script_gender, 12);
        sViewsWithIds.put(R.id.tv_boy_text, 13);
        // The three checkboxes take slots 14, 15 and 17, with tv_girl_text between them at 16, so
        // their slots are not consecutive.
        sViewsWithIds.put(R.id.cb_check_boy, 14);
        sViewsWithIds.put(R.id.cb_check_girl, 15);
        sViewsWithIds.put(R.id.tv_girl_text, 16);
        sViewsWithIds.put(R.id.cb_check_other, 17);
        sViewsWithIds.put(R.id.tv_save, 18);
    }

    public ActivityUserInfoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityUserInfoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkboxes in slots 14, 15 and 17 lead the argument list. The root LinearLayout in
        // slot 0 is the eighth argument, between the image views and the title bar.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (com.hjq.shape.view.ShapeEditText) bindings[7]
            , (com.hjq.shape.view.ShapeEditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.torvenix.retro.widget.TopCropImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelvezo.base.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // the root layout is held by the base binding
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view.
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
        boolean variableSet = true;
            // Returns true for any id even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Runs on each rebind and only resets the flag, so the bound views keep whatever state
            // the screen code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
