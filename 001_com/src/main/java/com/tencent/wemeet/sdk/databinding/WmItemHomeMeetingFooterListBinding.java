/*
 * Binds the wm_item_home_meeting_footer_list layout, a LinearLayout root holding the TextViews
 * meetingFlags and weworkFlags. inflate builds the layout detached and optionally adds it to a
 * parent. bind then resolves the two ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemHomeMeetingFooterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so a change made through either field
   * affects the same view.
   */
  @NonNull
  public final LinearLayout footerContent;

  @NonNull
  public final TextView meetingFlags;

  @NonNull
  public final TextView weworkFlags;

  private WmItemHomeMeetingFooterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerContent, @NonNull TextView meetingFlags,
      @NonNull TextView weworkFlags) {
    this.rootView = rootView;
    this.footerContent = footerContent;
    this.meetingFlags = meetingFlags;
    this.weworkFlags = weworkFlags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemHomeMeetingFooterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemHomeMeetingFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_item_home_meeting_footer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemHomeMeetingFooterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the footer content container.
      LinearLayout footerContent = (LinearLayout) rootView;

      // The root cast above has already run, so a root that is not a LinearLayout fails with a
      // ClassCastException before either id is checked.
      id = R.id.meetingFlags;
      TextView meetingFlags = ViewBindings.findChildViewById(rootView, id);
      if (meetingFlags == null) {
        break missingId;
      }

      id = R.id.weworkFlags;
      TextView weworkFlags = ViewBindings.findChildViewById(rootView, id);
      if (weworkFlags == null) {
        break missingId;
      }

      return new WmItemHomeMeetingFooterListBinding((LinearLayout) rootView, footerContent,
          meetingFlags, weworkFlags);
    }
    // When only weworkFlags is missing, id holds R.id.weworkFlags at the break, so the message
    // names weworkFlags even though meetingFlags was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
