/*
 * Binds layout_msg_top_tab, whose LinearLayout root contains two included sub-layouts. Instead of
 * raw views, it exposes their binding objects. bind finds each included root by ID and passes it
 * to that type's own bind, in a fixed order. Callers therefore reach the nested views through
 * these two fields. A missing included root raises NullPointerException naming its ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.databinding.TopTabItemOfflineSyncStatusLayoutBinding;
import com.sysarix.kuasheng.im.R;

public final class LayoutMsgTopTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; reach its views through this object's fields.
   */
  @NonNull
  public final ViewTipsMeetingBinding layoutTipsMeeting;

  @NonNull
  public final TopTabItemOfflineSyncStatusLayoutBinding offlineMsgSyncLayout;

  private LayoutMsgTopTabBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTipsMeetingBinding layoutTipsMeeting,
      @NonNull TopTabItemOfflineSyncStatusLayoutBinding offlineMsgSyncLayout) {
    this.rootView = rootView;
    this.layoutTipsMeeting = layoutTipsMeeting;
    this.offlineMsgSyncLayout = offlineMsgSyncLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_msg_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTopTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_tips_meeting;
      View layoutTipsMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsMeeting == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly, not through the missingId
      // path, so its message describes the included layout's contents.
      ViewTipsMeetingBinding binding_layoutTipsMeeting = ViewTipsMeetingBinding.bind(layoutTipsMeeting);

      // Looked up only after the meeting-tips layout has been found and bound successfully.
      id = R.id.offline_msg_sync_layout;
      View offlineMsgSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineMsgSyncLayout == null) {
        break missingId;
      }
      // Same delegation as above; this result, not the raw view, is what the constructor stores.
      TopTabItemOfflineSyncStatusLayoutBinding binding_offlineMsgSyncLayout = TopTabItemOfflineSyncStatusLayoutBinding.bind(offlineMsgSyncLayout);

      return new LayoutMsgTopTabBinding((LinearLayout) rootView, binding_layoutTipsMeeting,
          binding_offlineMsgSyncLayout);
    }
    // Reached only when an included root itself is missing; resolves that ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
