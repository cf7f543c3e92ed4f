/*
 * Concrete binding for item_score_lable_sel. It maps the inflated views into an array, keeps the
 * RelativeLayout root and the TextView, and tracks a dirty-flag word. Because no variables or
 * expressions are bound, a rebind only clears that flag. invalidateAll, hasPendingBindings and
 * executeBindings form the cycle the ViewDataBinding base drives.
 */
package com.sysarix.kuasheng.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.R;

public class ItemScoreLableSelBindingImpl extends ItemScoreLableSelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value 1 is this view's slot in the array that mapBindings fills. Slot 0 holds the
        // root, which is why the array size passed below is 2.
        sViewsWithIds.put(R.id.tv_score_label_item, 1);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemScoreLableSelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemScoreLableSelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // bindings[0] is the root layout found by mapBindings. Its tag is cleared once mapping is
        // done, and setRootTag then attaches this binding to root so the same view can be matched
        // back to it later.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so one executeBindings pass
        // follows even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of the
            // field.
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
        // Clears the flag under the same lock used by invalidateAll and hasPendingBindings. A
        // non-volatile long write is not guaranteed atomic in Java, so the lock keeps readers from
        // seeing a torn value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
