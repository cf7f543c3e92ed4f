/*
 * Concrete binding for activity_playbackv2 that only resolves views, with no variables or observed
 * fields. A static table maps each view ID to a slot in the array that mapBindings fills. The
 * private constructor reads those slots by number, casts them to the field types and passes them
 * up, keeping slot 0 for the root LinearLayout. One dirty flag, guarded by the instance lock,
 * records whether a rebind is pending. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView;
import com.sysarix.android.app.site.widget.progress.KyeSeekBar;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public class ActivityPlaybackv2BindingImpl extends ActivityPlaybackv2Binding {

    /**
     * No included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must agree with the indices read in the private constructor. For example,
        // R.id.surfaceView maps to 3, so bindings[3] is cast to SurfaceView and becomes the
        // surfaceView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTopBar, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.surfaceView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.video_cover, 5);
        sViewsWithIds.put(R.id.auto_hide_view, 6);
        sViewsWithIds.put(R.id.layout_back, 7);
        sViewsWithIds.put(R.id.picker, 8);
        sViewsWithIds.put(R.id.kyeSeekBar, 9);
        sViewsWithIds.put(R.id.layout_bnt, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.horizontal_scale, 12);
        sViewsWithIds.put(R.id.listView, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set and is reset to 1 by invalidateAll in the constructor, then to 0
     * once executeBindings runs. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlaybackv2BindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Array size 14 is the root in slot 0 plus the thirteen mapped IDs in slots 1 to 13.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPlaybackv2BindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Zero local fields, matching onFieldChange, which returns false for every change.
        super(bindingComponent, root, 0
                , (com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView) bindings[6]
                , (com.sysarix.android.app.site.widget.PlayWindowContainer) bindings[2]
                , (com.sysarix.android.app.site.widget.progress.KyeSeekBar) bindings[12]
                , (com.sysarix.android.app.site.widget.progress.KyeSeekBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ListView) bindings[13]
                , (android.widget.LinearLayout) bindings[4]
                , (com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar) bindings[1]
                , (com.sysarix.android.app.site.widget.view.CalendarView) bindings[8]
                , (android.view.SurfaceView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it. setRootTag then stores this
        // binding on the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use to read and
        // clear the flag.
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
        // Ignores both variableId and variable and returns true for every call. Nothing is stored.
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
            // Clearing the flag is the whole bind: there is no expression to evaluate and no view
            // to update.
            mDirtyFlags = 0;
        }
    }
}
