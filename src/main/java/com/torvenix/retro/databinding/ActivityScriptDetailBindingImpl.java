/*
 * Wires an inflated view tree to typed fields: a static table sends 23 view ids to slots 1 to 23,
 * mapBindings fills a 24-slot array from the root, and the second constructor casts each slot for
 * the base class. The constructor then tags the root and calls invalidateAll, which sets a dirty
 * flag and requests a rebind. executeBindings only clears that flag, since the class holds no
 * variables or observed fields.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.retro.R;

public class ActivityScriptDetailBindingImpl extends ActivityScriptDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings: R.id.tv_name maps to slot 6, so bindings[6] is the view cast to
     * TextView below. No id maps to slot 0, which is cast as the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_script_bg, 1);
        sViewsWithIds.put(R.id.cl_script_detail, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.view_head, 4);
        sViewsWithIds.put(R.id.bg_script_top, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_tab_boy, 7);
        sViewsWithIds.put(R.id.iv_tab_girl, 8);
        sViewsWithIds.put(R.id.fl_tag, 9);
        sViewsWithIds.put(R.id.tv_author_text, 10);
        sViewsWithIds.put(R.id.tv_author, 11);
        sViewsWithIds.put(R.id.bg_talk_top, 12);
        sViewsWithIds.put(R.id.tv_chat_num, 13);
        sViewsWithIds.put(R.id.tv_fans_num, 14);
        sViewsWithIds.put(R.id.tv_msg_num, 15);
        sViewsWithIds.put(R.id.nsv_content, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.tv_intro, 18);
        sViewsWithIds.put(R.id.iv_open_introduction, 19);
        sViewsWithIds.put(R.id.iv_close_introduction, 20);
        sViewsWithIds.put(R.id.tv_open_remark, 21);
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.ll_talk, 23);
    }

    public ActivityScriptDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityScriptDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order (slot 3 comes
        // first, slot 0 fourth). A cast that does not match the view in its slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (com.hjq.shape.view.ShapeView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.pelvezo.base.TitleBar) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings lock the same monitor, so flag updates from
        // different threads do not interleave.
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
        // Accepts any id and stores nothing, as there are no variable fields.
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
    /**
     * Field initializers run after super returns, so the flags are 0 during the base constructor,
     * all ones after it, then 1 once invalidateAll runs in the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
