/*
 * Concrete binding for activity_site_video_employee_list that only performs view lookups, with no
 * variables or observed fields. mapBindings fills a seven-slot array from a static table of view
 * IDs to slot numbers. The private constructor casts slots 1 to 6 into the parent's fields and
 * keeps slot 0 as the root RelativeLayout. A dirty flag under the instance lock tracks pending
 * rebinds: invalidateAll sets it and executeBindings only clears it.
 */
package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.sidebar.SideBar;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;

public class ActivitySiteVideoEmployeeListBindingImpl extends
        ActivitySiteVideoEmployeeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the private constructor. For example, R.id.tv_search maps to 2, so
        // bindings[2] is cast to TextView and becomes tvSearch.
        sViewsWithIds.put(R.id.fl_search_et, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.search_line, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.tv_prompt, 5);
        sViewsWithIds.put(R.id.sidebar, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1. It becomes zero only after
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySiteVideoEmployeeListBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Seven slots: the root in slot 0 plus the six mapped IDs.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySiteVideoEmployeeListBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // recyclerview comes second but is read from slot 4, so both sides must change together.
        super(bindingComponent, root, 0
                , (com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.view.View) bindings[3]
                , (com.sysarix.android.app.site.widget.sidebar.SideBar) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tag cleared after mapping, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and stores nothing, because the binding has no variables.
        @Nullable boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is changed: resetting the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
