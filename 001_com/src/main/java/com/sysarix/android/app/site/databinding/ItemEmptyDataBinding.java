/*
 * Declares the data-binding class for the item_empty_data layout, exposing its image, container
 * and tip text views as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_empty_data, and bind ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract, so instances come from the
 * data-binding runtime, which picks the binding by layout id, rather than from a direct
 * constructor call.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemEmptyDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvTips;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding, then stores
     * the three views.
     */
    protected ItemEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivEmpty, LinearLayout layout, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
        this.layout = layout;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemEmptyDataBinding>inflateInternal(inflater, R.layout.item_empty_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemEmptyDataBinding>inflateInternal(inflater, R.layout.item_empty_data, null, false, bindingComponent);
    }

    @NonNull
    public static ItemEmptyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmptyDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The runtime's result is cast to this type, so the view must be the root of an
        // item_empty_data layout for a matching binding to come back.
        return (ItemEmptyDataBinding)bind(bindingComponent, view, R.layout.item_empty_data);
    }
}
