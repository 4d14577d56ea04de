/*
 * Connects the script talk screen's layout to typed view references. A static table gives each of
 * 33 view ids a slot, and mapBindings fills a 34-entry array from the inflated tree. The
 * constructor casts each entry to its view type and passes it to the parent binding, keeping the
 * root FrameLayout for itself. The layout binds no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty flag
 * under the instance lock.
 */
package com.torvenix.retro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityScriptTalkBindingImpl extends ActivityScriptTalkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 33 with no gaps, and slot 0 holds the root. A new id has to take an
        // unused slot, and the size passed to mapBindings must grow to match.
        sViewsWithIds.put(R.id.iv_script_bg, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.cl_script_detail, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.ll_script_role_name, 5);
        sViewsWithIds.put(R.id.tv_script_role_name, 6);
        sViewsWithIds.put(R.id.tv_chat_num, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.cl_script_talk, 9);
        sViewsWithIds.put(R.id.rcv, 10);
        sViewsWithIds.put(R.id.input_bg, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.iv_tip, 13);
        sViewsWithIds.put(R.id.iv_add, 14);
        sViewsWithIds.put(R.id.iv_send, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        // Each of the three tip rows uses four consecutive slots. Row 1 has container 17, copy
        // icon 18, text 19 and detail icon 20; rows 2 and 3 start at 21 and 25.
        sViewsWithIds.put(R.id.ll_content_1, 17);
        sViewsWithIds.put(R.id.iv_tip_copy_1, 18);
        sViewsWithIds.put(R.id.tv_tip_content_1, 19);
        sViewsWithIds.put(R.id.iv_tip_detail_1, 20);
        sViewsWithIds.put(R.id.ll_content_2, 21);
        sViewsWithIds.put(R.id.iv_tip_copy_2, 22);
        sViewsWithIds.put(R.id.tv_tip_content_2, 23);
        sViewsWithIds.put(R.id.iv_tip_detail_2, 24);
        sViewsWithIds.put(R.id.ll_content_3, 25);
        sViewsWithIds.put(R.id.iv_tip_copy_3, 26);
        sViewsWithIds.put(R.id.tv_tip_content_3, 27);
        sViewsWithIds.put(R.id.iv_tip_detail_3, 28);
        sViewsWithIds.put(R.id.pag_tip1, 29);
        sViewsWithIds.put(R.id.pag_tip2, 30);
        sViewsWithIds.put(R.id.pag_tip3, 31);
        sViewsWithIds.put(R.id.mask_content, 32);
        sViewsWithIds.put(R.id.rightDrawer, 33);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityScriptTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus the 33 ids above. An id missing from the inflated tree leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityScriptTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. Slots 18, 22 and
        // 26 are passed together before 20, 24 and 28, and the text views 19, 23 and 27 come last.
        // A view whose type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.hjq.shape.view.ShapeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.torvenix.retro.widget.TopCropImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[17]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[21]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.view.View) bindings[32]
            , (org.libpag.PAGImageView) bindings[29]
            , (org.libpag.PAGImageView) bindings[30]
            , (org.libpag.PAGImageView) bindings[31]
            , (com.pelvezo.common.layout.WrapRecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.torvenix.retro.widget.SlideInDrawerView) bindings[33]
            , (com.pelvezo.base.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // The root FrameLayout is kept in this class rather than passed to the parent.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces whatever bits were set, including the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a call from another thread sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
