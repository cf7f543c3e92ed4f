/*
 * Concrete binding for item_search_bar. It maps the inflated views into an array, passes the
 * button and text to the superclass, and keeps the LinearLayout root. A dirty-flag long records
 * whether a rebind is pending. With no variables or expressions, executeBindings only clears that
 * flag, and requestRebind from invalidateAll starts the single pass.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public class ItemSearchBarBindingImpl extends ItemSearchBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots for mapBindings: btn_search_view goes to 1 and tv_search to
        // 2, while slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.btn_search_view, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root slot plus the two slots registered in the static table; a
        // smaller size would leave no room for slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundFrameLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // bindings[0] is the root found during mapping. Its tag is cleared after mapping, and
        // setRootTag then attaches this binding to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so one executeBindings pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only bit ever set after construction, which covers the one all-views
            // invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones word, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the same lock as invalidateAll keeps the 64-bit flag from being read
        // half-written, since non-volatile long writes need not be atomic in Java.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
