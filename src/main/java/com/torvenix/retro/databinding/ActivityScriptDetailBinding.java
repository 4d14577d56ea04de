/*
 * Keeps final references to the 24 views of R.layout.activity_script_detail. Besides image and
 * text views, these include a CoordinatorLayout, an AppBarLayout, a NestedScrollView and a
 * FlexboxLayout. A subclass resolves the views from the inflated tree and hands them to the
 * constructor in declaration order, and inflate creates that subclass. The class only stores
 * references: filling the views with data, wiring clicks and handling scrolling are left to
 * callers.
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
 * Views of activity_script_detail: ivExpand/ivCollapse open and fold the intro, flStartChat starts the chat.
 */
public abstract class ActivityScriptDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.hjq.shape.view.ShapeView bgScriptTop;
    @NonNull
    public final com.hjq.shape.view.ShapeView bgTalkTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clScriptDetail;
    /**
     * flTag is a FlexboxLayout, so children added to it wrap according to the flexbox attributes
     * set in the layout.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flTag;
    /**
     * ivCollapse and ivExpand are separate AppCompatImageViews with no link made between them
     * here, so any visibility switching is done by callers.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCollapse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivExpand;
    @NonNull
    public final android.widget.ImageView ivScriptBg;
    @NonNull
    public final android.widget.ImageView ivMale;
    @NonNull
    public final android.widget.ImageView ivFemale;
    @NonNull
    public final android.widget.LinearLayout llContent;
    /**
     * flStartChat is a frame layout, not a button. A click handler set on it covers its whole
     * area, including children that do not consume clicks.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeFrameLayout flStartChat;
    /**
     * As a NestedScrollView, nsvContent can report nested scrolls to a CoordinatorLayout ancestor.
     * This class sets no scrolling behavior itself.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvContent;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvAuthorText;
    @NonNull
    public final android.widget.TextView tvChatNum;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvMsgNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOpenRemark;
    /**
     * viewHead is a plain View, so only base View methods are reachable without a cast.
     */
    @NonNull
    public final android.view.View viewHead;

    /**
     * Twenty-four view parameters follow _localFieldCount. The subclass must supply them in
     * exactly this order, because each is assigned straight to the field of the same position.
     */
    public ActivityScriptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.hjq.shape.view.ShapeView bgScriptTop
        , com.hjq.shape.view.ShapeView bgTalkTop
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout clScriptDetail
        , com.google.android.flexbox.FlexboxLayout flTag
        , androidx.appcompat.widget.AppCompatImageView ivCollapse
        , androidx.appcompat.widget.AppCompatImageView ivExpand
        , android.widget.ImageView ivScriptBg
        , android.widget.ImageView ivMale
        , android.widget.ImageView ivFemale
        , android.widget.LinearLayout llContent
        , com.hjq.shape.layout.ShapeFrameLayout flStartChat
        , androidx.core.widget.NestedScrollView nsvContent
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvAuthor
        , android.widget.TextView tvAuthorText
        , android.widget.TextView tvChatNum
        , android.widget.TextView tvFansNum
        , android.widget.TextView tvIntro
        , android.widget.TextView tvMsgNum
        , android.widget.TextView tvName
        , android.widget.TextView tvOpenRemark
        , android.view.View viewHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bgScriptTop = bgScriptTop;
        this.bgTalkTop = bgTalkTop;
        this.rootLayout = rootLayout;
        this.clScriptDetail = clScriptDetail;
        this.flTag = flTag;
        this.ivCollapse = ivCollapse;
        this.ivExpand = ivExpand;
        this.ivScriptBg = ivScriptBg;
        this.ivMale = ivMale;
        this.ivFemale = ivFemale;
        this.llContent = llContent;
        this.flStartChat = flStartChat;
        this.nsvContent = nsvContent;
        this.titleBar = titleBar;
        this.tvAuthor = tvAuthor;
        this.tvAuthorText = tvAuthorText;
        this.tvChatNum = tvChatNum;
        this.tvFansNum = tvFansNum;
        this.tvIntro = tvIntro;
        this.tvMsgNum = tvMsgNum;
        this.tvName = tvName;
        this.tvOpenRemark = tvOpenRemark;
        this.viewHead = viewHead;
    }

    @NonNull
    public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attach, so the result is a detached tree that the caller
        // must install.
        return ViewDataBinding.<ActivityScriptDetailBinding>inflateInternal(inflater, R.layout.activity_script_detail, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
