/*
 * Keeps final references to the 33 views of R.layout.activity_script_talk. These include a
 * WrapRecyclerView and a SmartRefreshLayout, an AppCompatEditText with several image views, three
 * parallel groups of tip views, a SlideInDrawerView and text views. Nothing here reads or writes
 * view state. The subclass looks up each view and passes them to the constructor in declaration
 * order, and inflate creates that subclass.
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
 * Views of activity_script_talk. The root FrameLayout is kept by the Impl as rootLayout.
 */
public abstract class ActivityScriptTalkBinding extends ViewDataBinding {
    /**
     * clScriptDetail here is a ShapeConstraintLayout, a different type from the CoordinatorLayout
     * field of the same name in the script-detail binding. Code shared between the two screens
     * cannot treat these fields alike.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clScriptDetail;
    /**
     * clScriptTalk is typed FrameLayout, so its children are placed by gravity, not constraints.
     */
    @NonNull
    public final android.widget.FrameLayout clScriptTalk;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etContent;
    @NonNull
    public final com.hjq.shape.view.ShapeView inputBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMore;
    @NonNull
    public final com.torvenix.retro.widget.TopCropImageView ivScriptSmall;
    @NonNull
    public final android.widget.ImageView ivScriptBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSend;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAiReply;
    /**
     * The tip views come in three parallel sets numbered 1 to 3: llTip, tvTip, ivTipEdit,
     * ivTipDetail and pagTipLoading, each with the same digit. No array groups them, so code that
     * loops over tips must index them by hand.
     */
    @NonNull
    public final android.widget.ImageView ivTipEdit1;
    @NonNull
    public final android.widget.ImageView ivTipEdit2;
    @NonNull
    public final android.widget.ImageView ivTipEdit3;
    @NonNull
    public final android.widget.ImageView ivTipDetail1;
    @NonNull
    public final android.widget.ImageView ivTipDetail2;
    @NonNull
    public final android.widget.ImageView ivTipDetail3;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llTip1;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llTip2;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llTip3;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llScriptRoleName;
    /**
     * viewMask is a plain View. Its visibility and any clicks are handled outside this class.
     */
    @NonNull
    public final android.view.View viewMask;
    /**
     * pagTipLoading1 to pagTipLoading3 are PAGImageView instances that this class neither
     * configures nor starts.
     */
    @NonNull
    public final org.libpag.PAGImageView pagTipLoading1;
    @NonNull
    public final org.libpag.PAGImageView pagTipLoading2;
    @NonNull
    public final org.libpag.PAGImageView pagTipLoading3;
    @NonNull
    public final com.pelvezo.common.layout.WrapRecyclerView rcv;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * drawerView is held as SlideInDrawerView, so its own methods can be called without a cast.
     */
    @NonNull
    public final com.torvenix.retro.widget.SlideInDrawerView drawerView;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvMsgNum;
    @NonNull
    public final android.widget.TextView tvScriptName;
    @NonNull
    public final android.widget.TextView tvTip1;
    @NonNull
    public final android.widget.TextView tvTip2;
    @NonNull
    public final android.widget.TextView tvTip3;

    /**
     * Thirty-three views follow _localFieldCount, and each argument is stored in the field of the
     * same position. If the subclass swapped two arguments of the same type, the code would still
     * compile but bind the wrong views.
     */
    public ActivityScriptTalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.layout.ShapeConstraintLayout clScriptDetail
        , android.widget.FrameLayout clScriptTalk
        , androidx.appcompat.widget.AppCompatEditText etContent
        , com.hjq.shape.view.ShapeView inputBg
        , androidx.appcompat.widget.AppCompatImageView ivMore
        , com.torvenix.retro.widget.TopCropImageView ivScriptSmall
        , android.widget.ImageView ivScriptBg
        , androidx.appcompat.widget.AppCompatImageView ivSend
        , androidx.appcompat.widget.AppCompatImageView ivAiReply
        , android.widget.ImageView ivTipEdit1
        , android.widget.ImageView ivTipEdit2
        , android.widget.ImageView ivTipEdit3
        , android.widget.ImageView ivTipDetail1
        , android.widget.ImageView ivTipDetail2
        , android.widget.ImageView ivTipDetail3
        , android.widget.LinearLayout llBottom
        , com.hjq.shape.layout.ShapeLinearLayout llTip1
        , com.hjq.shape.layout.ShapeLinearLayout llTip2
        , com.hjq.shape.layout.ShapeLinearLayout llTip3
        , androidx.appcompat.widget.LinearLayoutCompat llScriptRoleName
        , android.view.View viewMask
        , org.libpag.PAGImageView pagTipLoading1
        , org.libpag.PAGImageView pagTipLoading2
        , org.libpag.PAGImageView pagTipLoading3
        , com.pelvezo.common.layout.WrapRecyclerView rcv
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.torvenix.retro.widget.SlideInDrawerView drawerView
        , com.pelvezo.base.TitleBar titleBar
        , android.widget.TextView tvMsgNum
        , android.widget.TextView tvScriptName
        , android.widget.TextView tvTip1
        , android.widget.TextView tvTip2
        , android.widget.TextView tvTip3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clScriptDetail = clScriptDetail;
        this.clScriptTalk = clScriptTalk;
        this.etContent = etContent;
        this.inputBg = inputBg;
        this.ivMore = ivMore;
        this.ivScriptSmall = ivScriptSmall;
        this.ivScriptBg = ivScriptBg;
        this.ivSend = ivSend;
        this.ivAiReply = ivAiReply;
        this.ivTipEdit1 = ivTipEdit1;
        this.ivTipEdit2 = ivTipEdit2;
        this.ivTipEdit3 = ivTipEdit3;
        this.ivTipDetail1 = ivTipDetail1;
        this.ivTipDetail2 = ivTipDetail2;
        this.ivTipDetail3 = ivTipDetail3;
        this.llBottom = llBottom;
        this.llTip1 = llTip1;
        this.llTip2 = llTip2;
        this.llTip3 = llTip3;
        this.llScriptRoleName = llScriptRoleName;
        this.viewMask = viewMask;
        this.pagTipLoading1 = pagTipLoading1;
        this.pagTipLoading2 = pagTipLoading2;
        this.pagTipLoading3 = pagTipLoading3;
        this.rcv = rcv;
        this.refreshLayout = refreshLayout;
        this.drawerView = drawerView;
        this.titleBar = titleBar;
        this.tvMsgNum = tvMsgNum;
        this.tvScriptName = tvScriptName;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
    }

    @NonNull
    public static ActivityScriptTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped because there is nothing to
        // build LayoutParams from. setContentView or addView then supplies them.
        return ViewDataBinding.<ActivityScriptTalkBinding>inflateInternal(inflater, R.layout.activity_script_talk, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
