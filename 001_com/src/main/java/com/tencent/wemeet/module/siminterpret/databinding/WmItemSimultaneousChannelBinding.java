/*
 * Binds one channel list row from wm_item_simultaneous_channel. The row's root must be a
 * ConstraintLayout, and its channelCheckImage and channelName children are found by id. Both
 * inflate forms lead into bind, which either returns a binding holding all three views or throws a
 * NullPointerException naming the missing id.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmItemSimultaneousChannelBinding implements ViewBinding {
  @NonNull
  public final ImageView channelCheckImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  private final ConstraintLayout rootView;

  private WmItemSimultaneousChannelBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView channelCheckImage,
                                           @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelCheckImage = channelCheckImage;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemSimultaneousChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemSimultaneousChannelBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView below instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_item_simultaneous_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemSimultaneousChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both ids are absent the message names channelCheckImage,
    // the first one tried.
    missingId: {
      id = R.id.channelCheckImage;
      ImageView channelCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (channelCheckImage == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is any other view
      // type.
      return new WmItemSimultaneousChannelBinding((ConstraintLayout) rootView, channelCheckImage,
          channelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
