/*
 * Binds the room-switch view, a message text plus a progress bar, by inflating the layout directly
 * into a caller-supplied parent. That parent becomes the binding's root. bind then looks up both
 * children and throws with the name of the first id it cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmViewRoomSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  private WmViewRoomSwitchBinding(@NonNull View rootView, @NonNull TextView message,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewRoomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming it, since parent is the root the
    // binding is built on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so repeated calls add repeated copies; bind then
    // searches parent for the two children.
    inflater.inflate(R.layout.wm_view_room_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewRoomSwitchBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Checked after message, so if both are absent the exception names message only.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is stored uncast, which lets parent be any View; getRoot() returns that parent.
      return new WmViewRoomSwitchBinding(rootView, message, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
