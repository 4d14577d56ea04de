/*
 * Exposes the views of the diamond item: two plain background views, a discount label, the diamond
 * amount and the price. The constructor only stores what a subclass found in
 * item_member_center_diamond. inflate builds the whole item and returns its binding.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

/**
 * Views of item_member_center_diamond.
 */
public abstract class ItemMemberCenterDiamondBinding extends ViewDataBinding {
    /**
     * bgNormal and bgSelected are two separate views, and nothing in this class switches between
     * them. Showing one and hiding the other is left to the code that fills the item.
     */
    @NonNull
    public final android.view.View bgNormal;
    @NonNull
    public final android.view.View bgSelected;
    @NonNull
    public final android.widget.TextView tvDiscountActivity;
    @NonNull
    public final android.widget.TextView tvDiamond;
    @NonNull
    public final android.widget.TextView tvPrice;

    public ItemMemberCenterDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgNormal
        , android.view.View bgSelected
        , android.widget.TextView tvDiscountActivity
        , android.widget.TextView tvDiamond
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgNormal = bgNormal;
        this.bgSelected = bgSelected;
        this.tvDiscountActivity = tvDiscountActivity;
        this.tvDiamond = tvDiamond;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemMemberCenterDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemMemberCenterDiamondBinding>inflateInternal(inflater, R.layout.item_member_center_diamond, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
