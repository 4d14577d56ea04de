/*
 * Typed, non-null references to the diamond detail screen's views, assigned once in the
 * constructor and never reassigned. A concrete subclass locates the views in the inflated layout
 * and passes them in parameter order. inflate goes through ViewDataBinding.inflateInternal, which
 * picks that subclass through the data binding mapper for activity_diamond_detail.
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
 * Views of activity_diamond_detail: tvTotalCoin, tvCoin and tvLimitTimeCoin show the total, bought and limited-time diamonds.
 */
public abstract class ActivityDiamondDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.hjq.shape.view.ShapeView coinInfoBg;
    /**
     * Typed as the app's MySmartRefreshLayout, so the layout must declare that class or a subclass
     * for the constructor argument to fit.
     */
    @NonNull
    public final com.torvenix.retro.widget.MySmartRefreshLayout refreshLayout;
    @NonNull
    public final com.pelvezo.base.StatusBarView statusBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvCoin;
    @NonNull
    public final android.widget.TextView tvCoinBuyText;
    @NonNull
    public final android.widget.TextView tvTotalCoin;
    @NonNull
    public final android.widget.TextView tvDiamondTitle;
    @NonNull
    public final android.widget.TextView tvLimitTimeCoin;
    @NonNull
    public final android.widget.TextView tvFreeCoinText;
    /**
     * A plain View, so only View methods are reachable through this reference.
     */
    @NonNull
    public final android.view.View viewCoinCenter;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Arguments must follow the field order exactly; _localFieldCount goes straight to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    public ActivityDiamondDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.hjq.shape.view.ShapeView coinInfoBg
        , com.torvenix.retro.widget.MySmartRefreshLayout refreshLayout
        , com.pelvezo.base.StatusBarView statusBar
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvCoin
        , android.widget.TextView tvCoinBuyText
        , android.widget.TextView tvTotalCoin
        , android.widget.TextView tvDiamondTitle
        , android.widget.TextView tvLimitTimeCoin
        , android.widget.TextView tvFreeCoinText
        , android.view.View viewCoinCenter
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coinInfoBg = coinInfoBg;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvCoin = tvCoin;
        this.tvCoinBuyText = tvCoinBuyText;
        this.tvTotalCoin = tvTotalCoin;
        this.tvDiamondTitle = tvDiamondTitle;
        this.tvLimitTimeCoin = tvLimitTimeCoin;
        this.tvFreeCoinText = tvFreeCoinText;
        this.viewCoinCenter = viewCoinCenter;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityDiamondDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the root gets no layout params from
        // a parent until the caller attaches it, for example through
        // setContentView(binding.getRoot()). The component is DataBindingUtil's default, which
        // stays null unless the app sets one.
        return ViewDataBinding.<ActivityDiamondDetailBinding>inflateInternal(inflater, R.layout.activity_diamond_detail, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
