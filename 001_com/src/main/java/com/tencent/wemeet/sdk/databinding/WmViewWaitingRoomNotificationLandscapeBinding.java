/*
 * Wraps the inflated landscape waiting-room notification layout and keeps direct references to its
 * three TextViews, so callers don't repeat view lookups. Both inflate overloads end in bind, and
 * bind can also be called on a root that was inflated elsewhere. bind finds each child by ID in a
 * fixed order and fails on the first one that is absent, so a returned binding always has all
 * three fields set. The object never changes after construction.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmViewWaitingRoomNotificationLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waitingRoomNotificationCheckout;

  @NonNull
  public final TextView waitingRoomNotificationNoMoreRemind;

  @NonNull
  public final TextView waitingRoomNotificationTitle;

  private WmViewWaitingRoomNotificationLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView waitingRoomNotificationCheckout,
      @NonNull TextView waitingRoomNotificationNoMoreRemind,
      @NonNull TextView waitingRoomNotificationTitle) {
    this.rootView = rootView;
    this.waitingRoomNotificationCheckout = waitingRoomNotificationCheckout;
    this.waitingRoomNotificationNoMoreRemind = waitingRoomNotificationNoMoreRemind;
    this.waitingRoomNotificationTitle = waitingRoomNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewWaitingRoomNotificationLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to resolve the root's layout_
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewWaitingRoomNotificationLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.wm_view_waiting_room_notification_landscape, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewWaitingRoomNotificationLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, and id still
    // holds the ID that was just searched for.
    missingId: {
      id = R.id.waitingRoomNotificationCheckout;
      TextView waitingRoomNotificationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationCheckout == null) {
        break missingId;
      }

      id = R.id.waitingRoomNotificationNoMoreRemind;
      TextView waitingRoomNotificationNoMoreRemind = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationNoMoreRemind == null) {
        break missingId;
      }

      id = R.id.waitingRoomNotificationTitle;
      TextView waitingRoomNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WmViewWaitingRoomNotificationLandscapeBinding((LinearLayout) rootView,
          waitingRoomNotificationCheckout, waitingRoomNotificationNoMoreRemind,
          waitingRoomNotificationTitle);
    }
    // Example: if only the title view is absent, the first two lookups pass, id ends as
    // R.id.waitingRoomNotificationTitle, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
