/*
 * Gives the coin item of the member center typed references to its tag image, its title and two
 * price text views. A subclass supplies the views it found in the inflated item, and inflate is
 * how callers get an instance.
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
 * Views of item_member_center_coin.
 */
public abstract class ItemMemberCenterCoinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPriceUnit;

    public ItemMemberCenterCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTag
        , android.widget.TextView tvTitle
        , android.widget.TextView tvPrice
        , android.widget.TextView tvPriceUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
    }

    /**
     * Inflates with no parent, so the item root gets default layout parameters rather than the XML
     * width and height. A list adapter that needs those must inflate against the parent instead.
     */
    @NonNull
    public static ItemMemberCenterCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemMemberCenterCoinBinding>inflateInternal(inflater, R.layout.item_member_center_coin, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
