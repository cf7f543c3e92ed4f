/*
 * Binds one in-meeting caption line layout. inflate builds it from the layout resource, and bind
 * finds the text line by id and keeps it with the root. The root LinearLayout also serves as
 * lnMessageParent, so that field and getRoot refer to the same view. If the text line is missing,
 * bind throws a NullPointerException that names its resource.
 */
package com.tencent.wemeet.module.caption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.caption.R;

public final class WmInMeetingItemCaptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnMessageParent;

  @NonNull
  public final TextView tvLine;

  private WmInMeetingItemCaptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnMessageParent, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.lnMessageParent = lnMessageParent;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingItemCaptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingItemCaptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is done below. If parent is null and
    // attachToParent is true, addView fails.
    View root = inflater.inflate(R.layout.wm_in_meeting_item_caption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingItemCaptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This comes from the root itself, so it cannot be missing and sets no id. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout lnMessageParent = (LinearLayout) rootView;

      // tvLine is the only real lookup, so it is the only id the error message can name.
      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new WmInMeetingItemCaptionViewBinding((LinearLayout) rootView, lnMessageParent,
          tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
