package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHikPlayerControlBindingImpl extends ViewHikPlayerControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_capture, 1);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_capture_full, 2);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_full, 3);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_full_full, 4);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_pause, 5);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_pause_full, 6);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_sound, 7);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.iv_sound_full, 8);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.layout_bottom, 9);
        sViewsWithIds.put(com.sysarix.android.app.site.R.id.layout_bottom_full, 10);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ViewHikPlayerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHikPlayerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[5],
            (android.widget.ImageView) bindings[6],
            (android.widget.ImageView) bindings[7],
            (android.widget.ImageView) bindings[8],
            (android.widget.LinearLayout) bindings[9],
            (android.widget.LinearLayout) bindings[10]);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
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
