/*
 * Keeps final references to the 23 views of R.layout.activity_member_center so screen code can use
 * them without lookups. These are text views, two RecyclerViews, a CheckBox, an ImageView beside a
 * FrameLayout, a plain View and several LinearLayout groups. The subclass resolves each view from
 * the inflated tree and passes them in declaration order, and inflate produces that subclass.
 * Nothing here reads or changes the views: text, adapters and click handlers are set by callers.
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
 * Views of activity_member_center.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvCoinTotalText;
    @NonNull
    public final android.widget.TextView tvCoinTotal;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvFreeCoinText;
    @NonNull
    public final android.widget.TextView tvFreeCoin;
    /**
     * ivCoinTip is typed TextView despite its prefix, so code using it must call TextView methods
     * rather than ImageView ones.
     */
    @NonNull
    public final android.widget.TextView ivCoinTip;
    @NonNull
    public final android.widget.FrameLayout groupBanner;
    @NonNull
    public final android.widget.ImageView ivBanner;
    /**
     * viewBannerBuy is declared as a plain View, so only base View methods such as
     * setOnClickListener or setVisibility are available without a cast.
     */
    @NonNull
    public final android.view.View viewBannerBuy;
    @NonNull
    public final android.widget.LinearLayout clCoinItem;
    @NonNull
    public final android.widget.LinearLayout shapeCoinTopChange;
    /**
     * tvLeftCoinList and tvLeftCoinListUnselected, and the right-hand pair likewise, are four
     * separate TextViews. This class links none of them, so any switching between them is done by
     * callers.
     */
    @NonNull
    public final android.widget.TextView tvLeftCoinList;
    @NonNull
    public final android.widget.TextView tvLeftCoinListUnselected;
    @NonNull
    public final android.widget.TextView tvRightCoinList;
    @NonNull
    public final android.widget.TextView tvRightCoinListUnselected;
    /**
     * rcvCoinList and rcvDiamond get no adapter or layout manager here. A RecyclerView shows no
     * items until the caller supplies both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvCoinList;
    @NonNull
    public final android.widget.LinearLayout llBuyCoin;
    @NonNull
    public final android.widget.TextView tvCoinPrice;
    @NonNull
    public final android.widget.TextView tvCoinPriceUnit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvDiamond;
    @NonNull
    public final android.widget.CheckBox cbCheck;
    @NonNull
    public final android.widget.TextView tvBuyDiamond;

    /**
     * _localFieldCount comes from the subclass, which passes 0. The 23 view parameters must appear
     * in the same order in which the subclass casts bindings[1] to bindings[23].
     */
    public ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvCoinTotalText
        , android.widget.TextView tvCoinTotal
        , android.widget.TextView tvPay
        , android.widget.TextView tvFreeCoinText
        , android.widget.TextView tvFreeCoin
        , android.widget.TextView ivCoinTip
        , android.widget.FrameLayout groupBanner
        , android.widget.ImageView ivBanner
        , android.view.View viewBannerBuy
        , android.widget.LinearLayout clCoinItem
        , android.widget.LinearLayout shapeCoinTopChange
        , android.widget.TextView tvLeftCoinList
        , android.widget.TextView tvLeftCoinListUnselected
        , android.widget.TextView tvRightCoinList
        , android.widget.TextView tvRightCoinListUnselected
        , androidx.recyclerview.widget.RecyclerView rcvCoinList
        , android.widget.LinearLayout llBuyCoin
        , android.widget.TextView tvCoinPrice
        , android.widget.TextView tvCoinPriceUnit
        , androidx.recyclerview.widget.RecyclerView rcvDiamond
        , android.widget.CheckBox cbCheck
        , android.widget.TextView tvBuyDiamond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvCoinTotalText = tvCoinTotalText;
        this.tvCoinTotal = tvCoinTotal;
        this.tvPay = tvPay;
        this.tvFreeCoinText = tvFreeCoinText;
        this.tvFreeCoin = tvFreeCoin;
        this.ivCoinTip = ivCoinTip;
        this.groupBanner = groupBanner;
        this.ivBanner = ivBanner;
        this.viewBannerBuy = viewBannerBuy;
        this.clCoinItem = clCoinItem;
        this.shapeCoinTopChange = shapeCoinTopChange;
        this.tvLeftCoinList = tvLeftCoinList;
        this.tvLeftCoinListUnselected = tvLeftCoinListUnselected;
        this.tvRightCoinList = tvRightCoinList;
        this.tvRightCoinListUnselected = tvRightCoinListUnselected;
        this.rcvCoinList = rcvCoinList;
        this.llBuyCoin = llBuyCoin;
        this.tvCoinPrice = tvCoinPrice;
        this.tvCoinPriceUnit = tvCoinPriceUnit;
        this.rcvDiamond = rcvDiamond;
        this.cbCheck = cbCheck;
        this.tvBuyDiamond = tvBuyDiamond;
    }

    @NonNull
    public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root have nothing to build
        // LayoutParams against. Attach getRoot() through setContentView or addView.
        return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
