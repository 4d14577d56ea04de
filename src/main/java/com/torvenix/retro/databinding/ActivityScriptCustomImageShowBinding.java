/*
 * Holds final references to the views of a layout with a title, a close icon, a horizontally
 * refreshing list, a progress row and two next buttons. Two static inflate methods build the
 * layout through inflateInternal and return the concrete binding. That binding passes the located
 * views into the constructor here, so each final field is set once from that constructor's
 * argument order.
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

public abstract class ActivityScriptCustomImageShowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout clMainBottom;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llProgress;
    /**
     * progressView is a ProgressCircleBar from slot 7. llProgress, from slot 6, is a separate
     * field, so showing or hiding one does not touch the other through this binding.
     */
    @NonNull
    public final com.torvenix.retro.widget.ProgressCircleBar progressView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * refreshLayout is a HorizontalRefreshLayout from slot 4. recyclerView comes from slot 5.
     */
    @NonNull
    public final com.torvenix.retro.widget.horizontalrefreshlayout.HorizontalRefreshLayout refreshLayout;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvNext2;
    @NonNull
    public final TextView tvTitle;
    /**
     * The parameters must stay aligned with the concrete binding's argument list. The two
     * ShapeTextView parameters, tvNext and tvNext2, share a type and would swap silently if
     * reordered.
     */
    public ActivityScriptCustomImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.hjq.shape.layout.ShapeConstraintLayout clMainBottom
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llProgress
        , com.torvenix.retro.widget.ProgressCircleBar progressView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.torvenix.retro.widget.horizontalrefreshlayout.HorizontalRefreshLayout refreshLayout
        , com.hjq.shape.view.ShapeTextView tvNext
        , com.hjq.shape.view.ShapeTextView tvNext2
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clMainBottom = clMainBottom;
        this.ivClose = ivClose;
        this.llProgress = llProgress;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvNext = tvNext;
        this.tvNext2 = tvNext2;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityScriptCustomImageShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScriptCustomImageShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the root is returned detached. Its
        // layout_ attributes apply once the caller attaches it.
        return (ActivityScriptCustomImageShowBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_script_custom_image_show, null, false, bindingComponent);
    }
}
