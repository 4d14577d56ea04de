/*
 * Holds typed references to the 23 views of the profile ("mine") fragment layout. These include
 * the app bar, avatar and banner images, user name and id texts with a copy icon, shape-styled
 * buttons, a recycler view, a scroll view, and a MySmartRefreshLayout root. inflate passes the
 * default binding component to inflateWithComponent, which inflates R.layout.fragment_mine into
 * the given parent and casts the result. FragmentMineBindingImpl resolves each view from its id
 * table and passes it to the constructor, which copies each argument into the matching final
 * field. Only bgImage is marked @Nullable; every other field is @NonNull.
 */
package com.torvenix.retro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.R;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Comes from the appBarLayout id, slot 2 in the subclass's table.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Mapped from iv_banner, slot 12.
     */
    @NonNull
    public final android.widget.ImageView bannerImage;
    /**
     * The avatar view, mapped from iv_head_img at slot 3, using the app's TopCropImageView type.
     */
    @NonNull
    public final com.torvenix.retro.widget.TopCropImageView headImage;
    @NonNull
    public final android.widget.ImageView settingIcon;
    /**
     * Mapped from iv_tab_bg, slot 19, and typed as a shape view, not an image view.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeView tabBackground;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout scriptCountLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The layout's root view, given as bindings[0] by the subclass, not taken from the id table.
     */
    @NonNull
    public final com.torvenix.retro.widget.MySmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView chatNum;
    @NonNull
    public final android.widget.TextView chatNumTitle;
    /**
     * This field, editInfo and memberCenter are ShapeTextViews, unlike the plain TextView labels
     * below.
     */
    @NonNull
    public final com.hjq.shape.view.ShapeTextView diamondDetail;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView editInfo;
    @NonNull
    public final android.widget.TextView levelTip;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView memberCenter;
    @NonNull
    public final android.widget.TextView scriptTitle;
    @NonNull
    public final android.widget.TextView slogan;
    @NonNull
    public final android.widget.TextView tagName;
    @NonNull
    public final android.widget.TextView userId;
    /**
     * Mapped from tv_user_id_copy, slot 6; it sits beside userId, which comes from slot 5.
     */
    @NonNull
    public final android.widget.ImageView userIdCopy;
    @NonNull
    public final android.widget.TextView userName;
    /**
     * A plain View mapped from view_banner_bottom, slot 13; centerView likewise comes from
     * view_center, slot 14.
     */
    @NonNull
    public final android.view.View bannerBottom;
    @Nullable
    public final android.widget.ImageView bgImage;
    @NonNull
    public final android.view.View centerView;

    /**
     * The parameter order must match the subclass's cast order exactly. Two neighbouring
     * parameters share a type, such as chatNum and chatNumTitle, and swapping them would still
     * compile but bind the wrong view.
     */
    public FragmentMineBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.ImageView bannerImage,
            com.torvenix.retro.widget.TopCropImageView headImage,
            android.widget.ImageView settingIcon,
            com.hjq.shape.view.ShapeView tabBackground,
            com.hjq.shape.layout.ShapeLinearLayout scriptCountLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.torvenix.retro.widget.MySmartRefreshLayout refreshLayout,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView chatNum,
            android.widget.TextView chatNumTitle,
            com.hjq.shape.view.ShapeTextView diamondDetail,
            com.hjq.shape.view.ShapeTextView editInfo,
            android.widget.TextView levelTip,
            com.hjq.shape.view.ShapeTextView memberCenter,
            android.widget.TextView scriptTitle,
            android.widget.TextView slogan,
            android.widget.TextView tagName,
            android.widget.TextView userId,
            android.widget.ImageView userIdCopy,
            android.widget.TextView userName,
            android.view.View bannerBottom,
            android.widget.ImageView bgImage,
            android.view.View centerView
    ) {
        // _localFieldCount goes to ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.headImage = headImage;
        this.settingIcon = settingIcon;
        this.tabBackground = tabBackground;
        this.scriptCountLayout = scriptCountLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.chatNum = chatNum;
        this.chatNumTitle = chatNumTitle;
        this.diamondDetail = diamondDetail;
        this.editInfo = editInfo;
        this.levelTip = levelTip;
        this.memberCenter = memberCenter;
        this.scriptTitle = scriptTitle;
        this.slogan = slogan;
        this.tagName = tagName;
        this.userId = userId;
        this.userIdCopy = userIdCopy;
        this.userName = userName;
        this.bannerBottom = bannerBottom;
        this.bgImage = bgImage;
        this.centerView = centerView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fragment callers normally pass the container with attachToRoot false, then return
        // binding.getRoot() from their view creation.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // The layout is inflated with the parent's layout params, and the generic binding returned
        // is cast to this abstract type.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

}
