/*
 * Binds the wm_item_page_after_schedule_meeting layout, a LinearLayout root containing the
 * ImageView ivAfterScheduleBg. inflate creates the layout and calls bind, which looks up only that
 * image by id and exposes the root a second time as ivGuideBackground.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmItemPageAfterScheduleMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAfterScheduleBg;

  @NonNull
  public final LinearLayout ivGuideBackground;

  private WmItemPageAfterScheduleMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAfterScheduleBg, @NonNull LinearLayout ivGuideBackground) {
    this.rootView = rootView;
    this.ivAfterScheduleBg = ivAfterScheduleBg;
    this.ivGuideBackground = ivGuideBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemPageAfterScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemPageAfterScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the LinearLayout root; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_item_page_after_schedule_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemPageAfterScheduleMeetingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // This is the only child lookup, so it is the only id the error below can name.
      id = R.id.ivAfterScheduleBg;
      ImageView ivAfterScheduleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterScheduleBg == null) {
        break missingId;
      }

      // ivGuideBackground is the root itself, taken by cast; no lookup is needed, and
      // findChildViewById would not match the root itself.
      LinearLayout ivGuideBackground = (LinearLayout) rootView;

      // Both root arguments are the same object; a root that is not a LinearLayout throws
      // ClassCastException at the cast above.
      return new WmItemPageAfterScheduleMeetingBinding((LinearLayout) rootView, ivAfterScheduleBg,
          ivGuideBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
