/*
 * Typed, non-null references to the feedback screen's views, set once by the constructor.
 * ActivityFeedBackBindingImpl finds them by id and passes them in parameter order, and several
 * fields carry names unlike their layout ids, as noted below. inflate reaches that subclass
 * through ViewDataBinding.inflateInternal.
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
 * Views of activity_feed_back.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    /**
     * Bound from the layout root itself, index 0 in the Impl, which has no id entry for it.
     */
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    /**
     * Found through id rcv.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeedback;
    /**
     * Found through id ns_content.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView layoutForm;
    @NonNull
    public final android.widget.EditText etIme;
    @NonNull
    public final android.widget.TextView tvCount;
    /**
     * Found through id rl_img1; the other two image containers use rl_img2 and rl_img3.
     */
    @NonNull
    public final android.widget.RelativeLayout flImage1;
    /**
     * Found through id iv_bg1; ivImage2 and ivImage3 follow iv_bg2 and iv_bg3 the same way.
     */
    @NonNull
    public final android.widget.ImageView ivImage1;
    @NonNull
    public final android.widget.ImageView ivDelete1;
    @NonNull
    public final android.widget.RelativeLayout flImage2;
    @NonNull
    public final android.widget.ImageView ivImage2;
    @NonNull
    public final android.widget.ImageView ivDelete2;
    @NonNull
    public final android.widget.RelativeLayout flImage3;
    @NonNull
    public final android.widget.ImageView ivImage3;
    @NonNull
    public final android.widget.ImageView ivDelete3;
    /**
     * Found through id cl_add_img, and the view there must be a FrameLayout.
     */
    @NonNull
    public final android.widget.FrameLayout flAddImage;
    @NonNull
    public final android.widget.EditText etPhone;
    /**
     * Found through id ll_customer_service.
     */
    @NonNull
    public final android.widget.LinearLayout llSavePic;
    /**
     * Found through id tv_next.
     */
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * The Impl passes views in this order from its bindings array, starting with the root at index
     * 0; _localFieldCount is 0 there because nothing is observed.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutRoot
        , com.pelvezo.base.TitleBar titleBar
        , androidx.recyclerview.widget.RecyclerView rvFeedback
        , androidx.core.widget.NestedScrollView layoutForm
        , android.widget.EditText etIme
        , android.widget.TextView tvCount
        , android.widget.RelativeLayout flImage1
        , android.widget.ImageView ivImage1
        , android.widget.ImageView ivDelete1
        , android.widget.RelativeLayout flImage2
        , android.widget.ImageView ivImage2
        , android.widget.ImageView ivDelete2
        , android.widget.RelativeLayout flImage3
        , android.widget.ImageView ivImage3
        , android.widget.ImageView ivDelete3
        , android.widget.FrameLayout flAddImage
        , android.widget.EditText etPhone
        , android.widget.LinearLayout llSavePic
        , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleBar = titleBar;
        this.rvFeedback = rvFeedback;
        this.layoutForm = layoutForm;
        this.etIme = etIme;
        this.tvCount = tvCount;
        this.flImage1 = flImage1;
        this.ivImage1 = ivImage1;
        this.ivDelete1 = ivDelete1;
        this.flImage2 = flImage2;
        this.ivImage2 = ivImage2;
        this.ivDelete2 = ivDelete2;
        this.flImage3 = flImage3;
        this.ivImage3 = ivImage3;
        this.ivDelete3 = ivDelete3;
        this.flAddImage = flAddImage;
        this.etPhone = etPhone;
        this.llSavePic = llSavePic;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must add getRoot() to a window
        // or view itself.
        return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
