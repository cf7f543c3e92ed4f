/*
 * Concrete binding for dialog_site_search: it maps the layout's eight id'd views into the typed
 * fields of DialogSiteSearchBinding and keeps a dirty-flag word for the library's rebind cycle.
 * The public constructor collects the views by id through mapBindings, then the private one casts
 * them into the parent's fields, tags the root and marks the binding invalid. executeBindings has
 * no views to update and only clears the flags.
 */
package com.sysarix.android.app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public class DialogSiteSearchBindingImpl extends DialogSiteSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.edt_site_search
        // goes to slot 3, and the constructor below reads bindings[3] as edtSiteSearch. Slot 0 is
        // left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_site_search_container, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.edt_site_search, 3);
        sViewsWithIds.put(R.id.tv_site_search_cancel, 4);
        sViewsWithIds.put(R.id.rv_site_search, 5);
        sViewsWithIds.put(R.id.ll_site_search_histories, 6);
        sViewsWithIds.put(R.id.iv_site_search_del, 7);
        sViewsWithIds.put(R.id.rv_site_search_histories, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSiteSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSiteSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysarix.kuasheng.common.ui.widget.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a first executeBindings follows
        // construction.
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
        // Accepts any variableId and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super constructor returns and sets every bit; the
     * constructor body then lowers it to 0x1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
