/*
 * Binds the in-meeting listener layout, whose channelName TextView and siIcon ImageView are looked
 * up below a root view. Unlike a self-contained binding, inflate puts the layout into the caller's
 * parent and binds that parent, so getRoot returns the parent itself.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;

import java.util.Objects;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmInMeetingSimultaneousListenerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView siIcon;

  private WmInMeetingSimultaneousListenerLayoutBinding(@NonNull View rootView,
                                                       @NonNull TextView channelName,
                                                       @NonNull ImageView siIcon) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.siIcon = siIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingSimultaneousListenerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent adds the inflated views straight into
    // parent, so there is no separate root. The requireNonNull check above fails with the message
    // parent before any inflating happens.
    inflater.inflate(R.layout.wm_in_meeting_simultaneous_listener_layout, parent);
    // Because the whole parent is bound, the lookups search all of parent's descendants and take
    // the first view found with each id.
    return bind(parent);
  }

  @NonNull
  public static WmInMeetingSimultaneousListenerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.siIcon;
      ImageView siIcon = ViewBindings.findChildViewById(rootView, id);
      if (siIcon == null) {
        break missingId;
      }

      return new WmInMeetingSimultaneousListenerLayoutBinding(rootView, channelName, siIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
