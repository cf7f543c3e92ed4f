/*
 * Binds the mute row layout wm_item_simultaneous_channel_mute, whose ConstraintLayout root holds a
 * single required WmSwitchView. Both inflate paths go through bind, which either wraps the root
 * and the switch or throws a NullPointerException naming the missing switch id.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmItemSimultaneousChannelMuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WmSwitchView muteSwitch;

  private WmItemSimultaneousChannelMuteBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull WmSwitchView muteSwitch) {
    this.rootView = rootView;
    this.muteSwitch = muteSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemSimultaneousChannelMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemSimultaneousChannelMuteBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // The inflater never attaches the view here. The root is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.wm_item_simultaneous_channel_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemSimultaneousChannelMuteBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break can only be taken for muteSwitch, so the error always
    // names that id.
    missingId: {
      id = R.id.muteSwitch;
      WmSwitchView muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type gives a
      // ClassCastException after the lookup has succeeded.
      return new WmItemSimultaneousChannelMuteBinding((ConstraintLayout) rootView, muteSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
