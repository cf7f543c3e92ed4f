/*
 * Binds the views of the wm_doc_schedule_meeting_view layout: a DocScheduleSettingView root
 * holding a WMSettingItem (ctAllowUpdateDoc) and a WMTableItem (ctDoc). The inflate overloads
 * build the layout and hand its root to bind. bind resolves both children in a fixed order and
 * stores them in final fields, so a binding is either fully populated or not created at all.
 */
package com.tencent.wemeet.module.docs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

public final class WmDocScheduleMeetingViewBinding implements ViewBinding {
  @NonNull
  private final DocScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem ctAllowUpdateDoc;

  @NonNull
  public final WMTableItem ctDoc;

  private WmDocScheduleMeetingViewBinding(@NonNull DocScheduleSettingView rootView,
      @NonNull WMSettingItem ctAllowUpdateDoc, @NonNull WMTableItem ctDoc) {
    this.rootView = rootView;
    this.ctAllowUpdateDoc = ctAllowUpdateDoc;
    this.ctDoc = ctDoc;
  }

  @Override
  @NonNull
  public DocScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDocScheduleMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDocScheduleMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_doc_schedule_meeting_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDocScheduleMeetingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of the block. The
    // exception below therefore names the first missing view; for example, it names
    // ctAllowUpdateDoc if both views are absent.
    missingId: {
      id = R.id.ctAllowUpdateDoc;
      WMSettingItem ctAllowUpdateDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctAllowUpdateDoc == null) {
        break missingId;
      }

      id = R.id.ctDoc;
      WMTableItem ctDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctDoc == null) {
        break missingId;
      }

      return new WmDocScheduleMeetingViewBinding((DocScheduleSettingView) rootView,
          ctAllowUpdateDoc, ctDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
