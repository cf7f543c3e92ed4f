/*
 * Holds references to the thumbnail, loading indicator and five text views of a video information
 * item, rooted in a ConstraintLayout. The inflate overloads load that layout, attach it to a
 * parent on request and hand the root to bind. bind resolves the seven children in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names it. Otherwise
 * it passes all seven to the private constructor, so each returned instance has every field
 * filled, and none is reassigned afterwards.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemVideoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the mixed case of its layout id, which bind reads as R.id.iVThumbnail.
   */
  @NonNull
  public final ImageView iVThumbnail;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvExtentOfCompetence;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvSetPermission;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTitle;

  private WmItemVideoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iVThumbnail, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvExtentOfCompetence, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvSetPermission, @NonNull TextView tvStatusText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iVThumbnail = iVThumbnail;
    this.pbLoading = pbLoading;
    this.tvExtentOfCompetence = tvExtentOfCompetence;
    this.tvMeetingTime = tvMeetingTime;
    this.tvSetPermission = tvSetPermission;
    this.tvStatusText = tvStatusText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; attaching through the
    // inflater would return the parent instead, and bind would receive the parent.
    View root = inflater.inflate(R.layout.wm_item_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemVideoInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The thumbnail is searched first and the title last, and the reported id is whichever
      // lookup fails earliest. For example, it is R.id.pbLoading when the thumbnail exists but the
      // progress bar does not.
      id = R.id.iVThumbnail;
      ImageView iVThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (iVThumbnail == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvExtentOfCompetence;
      TextView tvExtentOfCompetence = ViewBindings.findChildViewById(rootView, id);
      if (tvExtentOfCompetence == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvSetPermission;
      TextView tvSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPermission == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new WmItemVideoInfoBinding((ConstraintLayout) rootView, iVThumbnail, pbLoading,
          tvExtentOfCompetence, tvMeetingTime, tvSetPermission, tvStatusText, tvTitle);
    }
    // id was set just before the failed lookup, so the message names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
