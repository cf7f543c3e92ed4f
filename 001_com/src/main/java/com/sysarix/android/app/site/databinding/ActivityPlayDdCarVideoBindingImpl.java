/*
 * Builds the activity_play_dd_car_video binding over an existing view tree and tracks whether a
 * rebind is pending. mapBindings walks the tree into an 18-slot array and uses the static
 * id-to-slot table for views that have ids. The private constructor casts those slots into the
 * parent's fields, keeps the two root views without ids and the optional included layout, then
 * marks itself dirty. The layout declares no variables, so executeBindings only clears the dirty
 * flag.
 */
package com.sysarix.android.app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public class ActivityPlayDdCarVideoBindingImpl extends ActivityPlayDdCarVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slots 0 to 2 are taken by the views bound
        // directly in the constructor, so the id-mapped views run from 3 to 17, which is why
        // mapBindings is asked for 18 slots; these numbers must match the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTopBar, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.textureView, 5);
        sViewsWithIds.put(R.id.black_view, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.video_cover, 8);
        sViewsWithIds.put(R.id.auto_hide_view, 9);
        sViewsWithIds.put(R.id.layout_back, 10);
        sViewsWithIds.put(R.id.picker, 11);
        sViewsWithIds.put(R.id.kyeSeekBar, 12);
        sViewsWithIds.put(R.id.layout_bnt, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.horizontal_scale, 15);
        sViewsWithIds.put(R.id.listView, 16);
        sViewsWithIds.put(R.id.waterMarkLayout, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.sysarix.android.app.site.databinding.VehicleAbnormalFeedbackBinding mboundView11;

    public ActivityPlayDdCarVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPlayDdCarVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.sysarix.android.app.site.widget.PlayWindowContainer) bindings[4]
            , (com.sysarix.android.app.site.widget.progress.KyeSeekBar) bindings[15]
            , (com.sysarix.android.app.site.widget.progress.KyeSeekBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar) bindings[3]
            , (com.sysarix.android.app.site.widget.view.CalendarView) bindings[11]
            , (android.view.TextureView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[17]
            );
        // setTag(null) clears the layout tag that mapBindings used to place this view in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is null when that included view is absent, which leaves this field null;
        // otherwise a separate binding is made over that view.
        this.mboundView11 = (bindings[2] != null) ? com.sysarix.android.app.site.databinding.VehicleAbnormalFeedbackBinding.bind((android.view.View) bindings[2]) : null;
        // Stores this binding on the root, which lets DataBindingUtil.getBinding find it later.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write cannot interleave with executeBindings clearing the flag on
        // another thread.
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
        // Reports true for any variableId and stores nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
