/*
 * Wires the payment popup layout into its binding. Seven view ids get slots 1 to 7, and
 * mapBindings fills an eight-slot array with the root ConstraintLayout in slot 0. The constructor
 * casts each slot in the parent's parameter order. The layout binds no variables, so a rebind only
 * sets and clears a dirty flag, guarded by this object's lock.
 */
package com.torvenix.retro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public class ActivityPayPopBindingImpl extends ActivityPayPopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide the indices read in the constructor below. For example,
        // cb_alipay maps to 6, so cbAlipay is taken from bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main_bottom, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_pay_title, 4);
        sViewsWithIds.put(R.id.ll_alipay, 5);
        sViewsWithIds.put(R.id.cb_alipay, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
    }

    public ActivityPayPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityPayPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order. That is why rootLayout,
        // the second argument, is read from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is slot 0, the root view itself. Its tag is cleared before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so hasPendingBindings reports true until the first
        // executeBindings runs.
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

    /**
     * Returns true for any id without storing the value, because the class has no variable fields
     * to hold it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to write to the views. It only resets the flag, so later hasPendingBindings
     * calls return false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
