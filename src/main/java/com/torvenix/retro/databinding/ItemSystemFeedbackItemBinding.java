/*
 * Holds typed references to the views of a feedback entry: an avatar, the question, its creation
 * time, an image container with three image views, and the answer. The constructor stores the
 * views handed in by a subclass, and inflate creates the entry from item_system_feedback_item.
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
 * Views of item_system_feedback_item.
 */
public abstract class ItemSystemFeedbackItemBinding extends ViewDataBinding {
    @NonNull
    public final com.torvenix.retro.widget.TopCropImageView userHeadIcon;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clImg;
    /**
     * There are exactly three image fields. Showing any other number of images means hiding the
     * unused ones, or changing the layout and this class together.
     */
    @NonNull
    public final android.widget.ImageView ivBg1;
    @NonNull
    public final android.widget.ImageView ivBg2;
    @NonNull
    public final android.widget.ImageView ivBg3;
    @NonNull
    public final android.widget.TextView tvAnswer;

    public ItemSystemFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvenix.retro.widget.TopCropImageView userHeadIcon
        , android.widget.TextView tvQuestion
        , android.widget.TextView tvCreateTime
        , androidx.constraintlayout.widget.ConstraintLayout clImg
        , android.widget.ImageView ivBg1
        , android.widget.ImageView ivBg2
        , android.widget.ImageView ivBg3
        , android.widget.TextView tvAnswer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userHeadIcon = userHeadIcon;
        this.tvQuestion = tvQuestion;
        this.tvCreateTime = tvCreateTime;
        this.clImg = clImg;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivBg3 = ivBg3;
        this.tvAnswer = tvAnswer;
    }

    /**
     * Creates the entry without a parent and returns its binding. getRoot() gives the view to hold
     * in a list row.
     */
    @NonNull
    public static ItemSystemFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemSystemFeedbackItemBinding>inflateInternal(inflater, R.layout.item_system_feedback_item, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
