/*
 * View binding for an outer audio layout whose root is an AudioIconView and which exposes no child
 * views. Both inflate overloads inflate detached, add the root to the parent only when asked, and
 * pass the root to bind, which null-checks and casts it.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioIconView;

/** A view binding for {@link AudioIconView} instances. */
public final class WmAudioViewOuterBinding implements ViewBinding {
  @NonNull
  private final AudioIconView rootView;

  private WmAudioViewOuterBinding(@NonNull AudioIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AudioIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAudioViewOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAudioViewOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning the new root.
    View root = inflater.inflate(R.layout.wm_audio_view_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAudioViewOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new WmAudioViewOuterBinding((AudioIconView) rootView);
  }
}
