/*
 * Declares the typed view fields of the activity_site_video_employee_search layout: a search bar
 * with an editable field, a cancel text and a result list. It also provides static factories that
 * inflate or bind the layout through the data binding library. The concrete subclass that the
 * library picks fills the fields through the protected constructor. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(), so inflation always ends in
 * inflateInternal and binding always ends in the static bind.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.android.app.site.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

/**
 * @see R.layout.activity_site_video_employee_search
 */
public abstract class ActivitySiteVideoEmployeeSearchBinding extends ViewDataBinding {

    /**
     * A RelativeLayout from this layout, not a platform ActionBar.
     */
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final ClearableEditText editSearch;

    @NonNull
    public final RoundFrameLayout llSearch;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final View searchLine;

    @NonNull
    public final TextView tvCancel;

    /**
     * The subclass must resolve all six views before calling. They are stored unchanged, and
     * _localFieldCount goes to ViewDataBinding as given.
     */
    protected ActivitySiteVideoEmployeeSearchBinding(@Nullable final Object _bindingComponent,
            @NonNull final View _root, final int _localFieldCount,
            @NonNull final RelativeLayout actionBar,
            @NonNull final ClearableEditText editSearch,
            @NonNull final RoundFrameLayout llSearch,
            @NonNull final RecyclerView recyclerview,
            @NonNull final View searchLine,
            @NonNull final TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.editSearch = editSearch;
        this.llSearch = llSearch;
        this.recyclerview = recyclerview;
        this.searchLine = searchLine;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivitySiteVideoEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Attaches to root only when attachToRoot is true. Otherwise root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_site_video_employee_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySiteVideoEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent and not attached, so the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_site_video_employee_search, null, false, component);
    }

    @NonNull
    public static ActivitySiteVideoEmployeeSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteVideoEmployeeSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Creates the binding mapped to this layout ID over an inflated view. The cast assumes
        // view is this layout's root.
        return (ActivitySiteVideoEmployeeSearchBinding) bind(component, view,
                R.layout.activity_site_video_employee_search);
    }
}
