/*
 * Builds the concrete binding for the member item layout. The static id table tells mapBindings
 * which slot of an array each id-tagged view goes into, and the private constructor casts those
 * slots into the superclass fields. The layout has no variables or observable fields, so the dirty
 * flags go straight from set by invalidateAll to cleared by executeBindings, and no view content
 * is changed in between.
 */
package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public class ItemSiteVideoMemeberBindingImpl extends ItemSiteVideoMemeberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to expand.
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is the root and these ids use slots 1 to 11,
        // so the array needs 12 entries, the count passed to mapBindings below. For example,
        // R.id.fl_head goes to slot 1 and becomes flHead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.contacts_item_head, 2);
        sViewsWithIds.put(R.id.metalFrame, 3);
        sViewsWithIds.put(R.id.actFrame, 4);
        sViewsWithIds.put(R.id.contacts_item_name_layout, 5);
        sViewsWithIds.put(R.id.contacts_item_name, 6);
        sViewsWithIds.put(R.id.name_medal_icon, 7);
        sViewsWithIds.put(R.id.contacts_item_desc, 8);
        sViewsWithIds.put(R.id.tv_work_statu, 9);
        sViewsWithIds.put(R.id.view_work_status, 10);
        sViewsWithIds.put(R.id.margin_divider, 11);
    }
    /**
     * Root RelativeLayout taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSiteVideoMemeberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view with a listed id into its slot.
        // The size 12 must stay above the largest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSiteVideoMemeberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not in slot order: slot 4 comes first
        // because actFrame is the first view parameter. A local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.sysarix.kuasheng.common.ui.widget.WorkStatusView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, and setRootTag then attaches this binding to the root so a
        // later lookup from the view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0 and replaces the all-ones start value; any non-zero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and the value is not kept anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; there are no expressions here to apply to the views.
            mDirtyFlags = 0;
        }
    }
}
