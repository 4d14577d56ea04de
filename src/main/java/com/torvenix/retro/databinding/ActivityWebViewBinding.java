/*
 * Holds typed references to the four views of the web view layout and inflates that layout into a
 * binding. inflate takes the default binding component and passes it to inflateWithComponent,
 * which inflates R.layout.activity_web_view with no parent and casts the result to this type.
 * ActivityWebViewBindingImpl supplies the views through the constructor, which stores each one in
 * a final field.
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
 * Typed view access for activity_web_view. All four views are always set.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.pelvezo.base.TitleBar titleBar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Takes views already found in the inflated tree. _localFieldCount goes straight to
     * ViewDataBinding, and because the fields are final, the same view objects stay in place for
     * the binding's lifetime.
     */
    public ActivityWebViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            android.widget.ProgressBar progressBar,
            com.pelvezo.base.TitleBar titleBar,
            android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil holds as the default, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns an unattached root, so the caller must add
        // binding.getRoot() to a window or parent itself.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, bindingComponent);
    }

}
