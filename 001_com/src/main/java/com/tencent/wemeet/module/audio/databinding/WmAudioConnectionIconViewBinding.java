/*
 * View binding for the audio connection icon layout, whose root is an AudioConnectionIconView
 * holding a device-select image and a text label. Both inflate overloads inflate detached, add the
 * root to the parent only when asked, and hand the root to bind. bind looks up both children by id
 * in a fixed order and either builds the binding or throws an exception that names the first
 * missing id.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioConnectionIconView;

/** A view binding for {@link AudioConnectionIconView} instances. */
public final class WmAudioConnectionIconViewBinding implements ViewBinding {
  @NonNull
  private final AudioConnectionIconView rootView;

  @NonNull
  public final ImageView btnInMeetingMicSelectDevice;

  @NonNull
  public final TextView tvInMeetingMicSelectDevice;

  private WmAudioConnectionIconViewBinding(@NonNull AudioConnectionIconView rootView,
      @NonNull ImageView btnInMeetingMicSelectDevice,
      @NonNull TextView tvInMeetingMicSelectDevice) {
    this.rootView = rootView;
    this.btnInMeetingMicSelectDevice = btnInMeetingMicSelectDevice;
    this.tvInMeetingMicSelectDevice = tvInMeetingMicSelectDevice;
  }

  @Override
  @NonNull
  public AudioConnectionIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioConnectionIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAudioConnectionIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it while
    // still returning the new root, which bind needs.
    View root = inflater.inflate(R.layout.wm_audio_connection_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAudioConnectionIconViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each break skips the return, so leaving the block by any path means a view was missing.
    missingId: {
      id = R.id.btnInMeetingMicSelectDevice;
      ImageView btnInMeetingMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMicSelectDevice;
      TextView tvInMeetingMicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMicSelectDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an AudioConnectionIconView.
      return new WmAudioConnectionIconViewBinding((AudioConnectionIconView) rootView,
          btnInMeetingMicSelectDevice, tvInMeetingMicSelectDevice);
    }
    // id still holds the lookup that failed; if only the image was found, the message carries the
    // resource name of tvInMeetingMicSelectDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
