/*
 * Concrete binding for the label item layout. It maps the inflated tree into an array of views,
 * passes them to the abstract parent's fields, and tracks pending work in a dirty-flag word. The
 * layout declares no variables or observable fields, so a rebind only clears the flags.
 */
package com.torrelia.app_work_circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.app_work_circle.R;

public class CustomVisiblePersonnalLabelItemBindingImpl extends CustomVisiblePersonnalLabelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers index the array that mapBindings returns. Slot 0 is the root, which is
        // why the constructor asks for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItemRootView, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.ll_middle_content, 3);
        sViewsWithIds.put(R.id.labelName, 4);
        sViewsWithIds.put(R.id.labelDescription, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.line4, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CustomVisiblePersonnalLabelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomVisiblePersonnalLabelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by the numbers registered above; for example, bindings[2] is ivLeft
        // and bindings[3] is ll_middle_content. The observable-field count is 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view, then
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. The initial all-ones value keeps
                // hasPendingBindings true until the first executeBindings runs.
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
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
