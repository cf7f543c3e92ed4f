/*
 * Binds the in-meeting network tips layout by inflating it straight into a given parent, which
 * then serves as the root. Only one typed child is exposed: the message view under tipsNetwork.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.uikit.widget.message.WMMessage;

public final class WmViewInMeetingNetworkTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMMessage tipsNetwork;

  private WmViewInMeetingNetworkTipsBinding(@NonNull View rootView, @NonNull WMMessage tipsNetwork) {
    this.rootView = rootView;
    this.tipsNetwork = tipsNetwork;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate or the view given to bind, not a view created from the
    // layout itself.
    return rootView;
  }

  @NonNull
  public static WmViewInMeetingNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming it, because parent here
    // becomes the binding's root rather than an optional container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so each call adds another
    // copy; the result is ignored, and parent is passed to bind as the root.
    inflater.inflate(R.layout.wm_view_in_meeting_network_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewInMeetingNetworkTipsBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.tipsNetwork;
      WMMessage tipsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tipsNetwork == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any View type can serve as the root.
      return new WmViewInMeetingNetworkTipsBinding(rootView, tipsNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
