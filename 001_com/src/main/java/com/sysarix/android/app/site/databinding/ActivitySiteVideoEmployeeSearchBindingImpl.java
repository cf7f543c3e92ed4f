/*
 * Concrete binding for activity_site_video_employee_search that only resolves views, with no
 * variables or observed fields. mapBindings fills a seven-slot array from a static table of view
 * IDs to slots. The private constructor casts slots 1 to 6 into the parent's fields and keeps slot
 * 0 as the root RelativeLayout. A dirty flag under the instance lock marks pending rebinds:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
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
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public class ActivitySiteVideoEmployeeSearchBindingImpl extends
        ActivitySiteVideoEmployeeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        // Slot numbers must match the constructor's reads. For example, R.id.edit_search maps to
        // 3, so bindings[3] is cast to ClearableEditText and becomes editSearch.
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.search_line, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set until invalidateAll in the constructor makes it 1. It is zero only after
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySiteVideoEmployeeSearchBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Seven slots: the root in slot 0 and the six mapped IDs in slots 1 to 6.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySiteVideoEmployeeSearchBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // llSearch comes from slot 2 but is passed third.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.sysarix.kuasheng.common.ui.widget.ClearableEditText) bindings[3]
                , (com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag once mapBindings is done with it. setRootTag then stores this binding on
        // the root.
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
        // Returns true for any id without storing anything, since there are no variables to hold.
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
            // Nothing to evaluate or apply to views: resetting the flag is all a bind does.
            mDirtyFlags = 0;
        }
    }
}
