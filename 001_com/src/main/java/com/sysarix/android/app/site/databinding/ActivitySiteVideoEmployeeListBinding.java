/*
 * Declares the typed view fields of the activity_site_video_employee_list layout and the static
 * factories that inflate or bind it through the data binding library. The concrete subclass that
 * the library picks for this layout fills the fields through the protected constructor. Factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their counterpart. As
 * a result, both overload pairs end in inflateInternal or the static bind.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.sidebar.SideBar;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;

/**
 * @see R.layout.activity_site_video_employee_list
 */
public abstract class ActivitySiteVideoEmployeeListBinding extends ViewDataBinding {

    @NonNull
    public final RoundFrameLayout flSearchEt;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Typed as a plain View, so only View methods can be called without a cast.
     */
    @NonNull
    public final View searchLine;

    @NonNull
    public final SideBar sidebar;

    @NonNull
    public final TextView tvPrompt;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores each view exactly as given and hands _localFieldCount unchanged to ViewDataBinding.
     */
    protected ActivitySiteVideoEmployeeListBinding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final RoundFrameLayout flSearchEt,
            @NonNull final RecyclerView recyclerview,
            @NonNull final View searchLine,
            @NonNull final SideBar sidebar,
            @NonNull final TextView tvPrompt,
            @NonNull final TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flSearchEt = flSearchEt;
        this.recyclerview = recyclerview;
        this.searchLine = searchLine;
        this.sidebar = sidebar;
        this.tvPrompt = tvPrompt;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivitySiteVideoEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates with root as parent and attaches only when attachToRoot is true. When not
        // attaching, root still supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_site_video_employee_list,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySiteVideoEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and not attached: the caller must place getRoot() in a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_site_video_employee_list,
                null, false, component);
    }

    @NonNull
    public static ActivitySiteVideoEmployeeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds the binding mapped to this layout ID over an already inflated view. The cast
        // assumes view is the root of activity_site_video_employee_list.
        return (ActivitySiteVideoEmployeeListBinding) bind(component, view,
                R.layout.activity_site_video_employee_list);
    }
}
