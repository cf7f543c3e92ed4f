/*
 * Wraps the audio_switch_toast_layout view tree so code can reach its close button, mode icon and
 * mode text as fields. Both inflate methods end in bind, which looks up three children by ID. The
 * root itself serves as audioModeLayout, so getRoot and that field return one object.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class AudioSwitchToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView audioModeCloseBtn;

  @NonNull
  public final ImageView audioModeIcon;

  @NonNull
  public final LinearLayoutCompat audioModeLayout;

  @NonNull
  public final TextView audioModeText;

  private AudioSwitchToastLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView audioModeCloseBtn, @NonNull ImageView audioModeIcon,
      @NonNull LinearLayoutCompat audioModeLayout, @NonNull TextView audioModeText) {
    this.rootView = rootView;
    this.audioModeCloseBtn = audioModeCloseBtn;
    this.audioModeIcon = audioModeIcon;
    this.audioModeLayout = audioModeLayout;
    this.audioModeText = audioModeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSwitchToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSwitchToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_switch_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close button, icon, text, and the first missing one stops the rest.
   */
  @NonNull
  public static AudioSwitchToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.audio_mode_close_btn;
      ImageView audioModeCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioModeCloseBtn == null) {
        break missingId;
      }

      id = R.id.audio_mode_icon;
      ImageView audioModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioModeIcon == null) {
        break missingId;
      }

      // This step does no lookup because findChildViewById never matches rootView itself, so the
      // layout field is the root, cast to LinearLayoutCompat. A root of any other type throws
      // ClassCastException.
      LinearLayoutCompat audioModeLayout = (LinearLayoutCompat) rootView;

      id = R.id.audio_mode_text;
      TextView audioModeText = ViewBindings.findChildViewById(rootView, id);
      if (audioModeText == null) {
        break missingId;
      }

      return new AudioSwitchToastLayoutBinding((LinearLayoutCompat) rootView, audioModeCloseBtn,
          audioModeIcon, audioModeLayout, audioModeText);
    }
    // The root never triggers a break, so id here is always the ID of the close button, the icon
    // or the text, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
