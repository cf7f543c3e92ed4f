/*
 * Concrete binding for adapter_feedback_list. Its constructor maps the whole inflated tree in one
 * pass, using a table from view ids to slots in an array, and passes those slots up to the
 * parent's view fields. The layout binds no variables or observable fields, so the dirty-flag
 * cycle only sets and clears one bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.sysarix.android.app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.LeftJustifyTextView;

public class AdapterFeedbackListBindingImpl extends AdapterFeedbackListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each id a fixed slot in the bindings array. Slot 0 holds the root, so the ten child
    // slots run from 1 to 10, and mapBindings is told to expect 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_plateNumber, 1);
    sViewsWithIds.put(R.id.tv_network, 2);
    sViewsWithIds.put(R.id.tv_networkLeader, 3);
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.item_videoChannel, 5);
    sViewsWithIds.put(R.id.item_feedbackType, 6);
    sViewsWithIds.put(R.id.item_reason, 7);
    sViewsWithIds.put(R.id.item_feedbackDate, 8);
    sViewsWithIds.put(R.id.item_remark, 9);
    sViewsWithIds.put(R.id.status_icon, 10);
  }
  // views
  @NonNull
  private final FrameLayout rootFrameLayout;

  public AdapterFeedbackListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and fills the array according to these slot numbers.
    // sIncludes is null because no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AdapterFeedbackListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the field order; for example, contentLayout comes from slot 4
    // and tvPlateNumber from slot 1, matching the put calls above. The 0 means no fields are
    // observed.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LeftJustifyTextView) bindings[8]
        , (LeftJustifyTextView) bindings[6]
        , (LeftJustifyTextView) bindings[7]
        , (LeftJustifyTextView) bindings[9]
        , (LeftJustifyTextView) bindings[5]
        , (ImageView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootFrameLayout = (FrameLayout) bindings[0];
    // Clears the tag on the root FrameLayout. setRootTag then tags root with this binding so the
    // library can find the binding from the view.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs before the first
    // frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use when writing the flags.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply to the views, so the work is only to clear the pending state, which lets
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
