/*
 * Concrete binding for the label-employee item layout. At construction it collects the layout's
 * views into an array, hands them to the abstract parent and tags the root. A single dirty-flag
 * word records whether a rebind is pending. The layout has no variables or observed fields, so
 * executeBindings has nothing to set and only clears the flags.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;

public class ItemBinderWorkCircleLabelEmployeeBindingImpl extends ItemBinderWorkCircleLabelEmployeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so ids use 1
        // to 3.
        sViewsWithIds.put(R.id.iv_work_circle_avatar, 1);
        sViewsWithIds.put(R.id.iv_work_circle_name, 2);
        sViewsWithIds.put(R.id.iv_work_circle_del, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBinderWorkCircleLabelEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the root slot plus the three ids above; mapBindings walks the tree and
        // fills the array by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBinderWorkCircleLabelEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysarix.kuasheng.common.ui.imageview.MaskImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout; its layout tag is cleared once found, and setRootTag
        // attaches this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit; requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still queued.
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
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps flag reads and writes from
            // different threads consistent.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
