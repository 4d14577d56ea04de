/*
 * Holds final references to the views of the payment popup layout and inflates that layout. The
 * static inflate methods call inflateInternal with the layout id, which builds the view tree and
 * returns the concrete binding. That binding's constructor passes each located view into the
 * constructor here. Because the fields are final, each is set once and stays fixed for the life of
 * the binding.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public abstract class ActivityPayPopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbAlipay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clMainBottom;
    @NonNull
    public final android.widget.LinearLayout llAlipay;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvPay;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Argument order is fixed by the concrete binding's call, which picks views by array slot. The
     * casts there catch a swap of differently typed views at compile time. Swapping the three
     * TextView parameters would still compile and would silently mix up title, price and pay
     * title.
     */
    public ActivityPayPopBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.CheckBox cbAlipay
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.hjq.shape.layout.ShapeConstraintLayout clMainBottom
        , android.widget.LinearLayout llAlipay
        , com.hjq.shape.view.ShapeTextView tvPay
        , TextView tvPayTitle
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAlipay = cbAlipay;
        this.rootLayout = rootLayout;
        this.clMainBottom = clMainBottom;
        this.llAlipay = llAlipay;
        this.tvPay = tvPay;
        this.tvPayTitle = tvPayTitle;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent and attachToParent false, the root comes back unattached. Its layout_
        // attributes take effect only once the caller adds it to a container.
        return (ActivityPayPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_pop, null, false,
                bindingComponent);
    }
}
