/*
 * Binds the top_tab_item_offline_sync_status_layout layout, whose LinearLayoutCompat root must
 * contain a single required ImageView. inflate loads the layout, can attach it to a parent, and
 * passes the root to bind, which either wraps both views or throws naming the missing id.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;

public final class TopTabItemOfflineSyncStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOfflineMsgSyncProcess;

  /**
   * Private, so bind's null check always runs before an instance exists.
   */
  private TopTabItemOfflineSyncStatusLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivOfflineMsgSyncProcess) {
    this.rootView = rootView;
    this.ivOfflineMsgSyncProcess = ivOfflineMsgSyncProcess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTabItemOfflineSyncStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTabItemOfflineSyncStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root and not the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.top_tab_item_offline_sync_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTabItemOfflineSyncStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      // This is the only required lookup, so a missing view is always reported as
      // iv_offline_msg_sync_process.
      id = R.id.iv_offline_msg_sync_process;
      ImageView ivOfflineMsgSyncProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineMsgSyncProcess == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; otherwise the cast throws ClassCastException after
      // the child lookup has succeeded.
      return new TopTabItemOfflineSyncStatusLayoutBinding((LinearLayoutCompat) rootView,
          ivOfflineMsgSyncProcess);
    }
    // The message carries the full resource name, for example
    // "<package>:id/iv_offline_msg_sync_process", rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
