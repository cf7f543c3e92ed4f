/*
 * View binding for one in-meeting audio list item, whose root view is itself the AudioItemView
 * exposed as listItem. Both inflate overloads inflate detached, add the root to the parent on
 * request, and pass the root to bind.
 */
package com.tencent.wemeet.module.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioItemView;

/** A view binding for {@link AudioItemView} instances. */
public final class WmInMeetingAudiosItemBinding implements ViewBinding {
  @NonNull
  private final AudioItemView rootView;

  /**
   * Refers to the same object as rootView, since the item layout's root is the list item itself.
   */
  @NonNull
  public final AudioItemView listItem;

  private WmInMeetingAudiosItemBinding(@NonNull AudioItemView rootView,
      @NonNull AudioItemView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public AudioItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingAudiosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingAudiosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_in_meeting_audios_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingAudiosItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root is cast once for listItem and again for rootView, and either
    // cast throws ClassCastException for another view type.
    AudioItemView listItem = (AudioItemView) rootView;

    return new WmInMeetingAudiosItemBinding((AudioItemView) rootView, listItem);
  }
}
