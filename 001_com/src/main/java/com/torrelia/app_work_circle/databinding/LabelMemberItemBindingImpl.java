/*
 * Concrete binding for the label-member item. It collects the nine id-bearing views plus the root
 * into one array, hands them to the parent and marks itself for a first rebind. No variables or
 * observed fields exist, so the dirty-flag word only tracks whether a rebind is queued, and
 * executeBindings just clears it.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;

public class LabelMemberItemBindingImpl extends LabelMemberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow these entries; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.root1, 1);
        sViewsWithIds.put(R.id.tv_letter, 2);
        sViewsWithIds.put(R.id.memberItemParent, 3);
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.marginDivider, 6);
        sViewsWithIds.put(R.id.llRootDelete, 7);
        sViewsWithIds.put(R.id.ivDel, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }

    public LabelMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root slot plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LabelMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered from slot order to the parent constructor's order. For
        // example, imgHead comes from slot 4 and itemRootView from slot 0.
        super(bindingComponent, root, 0
            , (com.sysarix.kuasheng.common.ui.imageview.MaskImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // itemRootView is the root from slot 0, so its layout tag is cleared and setRootTag
        // attaches this binding to the root.
        this.itemRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; requestRebind later runs executeBindings, which resets
                // it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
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
            // Guarded by the same lock as invalidateAll and hasPendingBindings, so a concurrent
            // invalidate is not lost between read and clear.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
