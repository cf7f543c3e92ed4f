package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_hik_calendar_sel_time: looks its views up by id once; the layout declares no variables.
 */
public class DialogHikCalendarSelTimeBindingImpl extends DialogHikCalendarSelTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.confirm_button, 1);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.day, 2);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.hour, 3);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.min, 4);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.timepicker, 5);
    }

    public DialogHikCalendarSelTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogHikCalendarSelTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[1],
            (com.sysarix.android.app.site.widget.wheelview.WheelView) bindings[2],
            (com.sysarix.android.app.site.widget.wheelview.WheelView) bindings[3],
            (com.sysarix.android.app.site.widget.wheelview.WheelView) bindings[4],
            (android.widget.LinearLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
