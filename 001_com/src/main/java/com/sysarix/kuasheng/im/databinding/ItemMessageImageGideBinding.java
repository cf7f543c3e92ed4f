/*
 * Gives typed access to a grid cell for message images or videos. The cell holds a selection
 * CheckBox, an EqualsWHImageView, a LinearLayout named llLose, and a video duration text with its
 * own LinearLayout, all under a FrameLayout root. inflate creates the cell and passes its root to
 * bind. bind must find all five children before it builds the holder; otherwise it throws a
 * NullPointerException naming the absent id. The instance only keeps these references and never
 * reassigns them.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.EqualsWHImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemMessageImageGideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EqualsWHImageView ivItem;

  @NonNull
  public final LinearLayout llLose;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final LinearLayout videoTime;

  private ItemMessageImageGideBinding(@NonNull FrameLayout rootView, @NonNull CheckBox check,
      @NonNull EqualsWHImageView ivItem, @NonNull LinearLayout llLose, @NonNull TextView tvVideoTime,
      @NonNull LinearLayout videoTime) {
    this.rootView = rootView;
    this.check = check;
    this.ivItem = ivItem;
    this.llLose = llLose;
    this.tvVideoTime = tvVideoTime;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageGideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageGideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the cell root; with attachToParent true the parent must
    // be non-null, because the view is then added to it by hand.
    View root = inflater.inflate(R.layout.item_message_image_gide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageGideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id at the failing view. Example: a
    // layout lacking tv_video_time reports that id, and video_time is not searched even if it
    // exists.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_item;
      EqualsWHImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ll_lose;
      LinearLayout llLose = ViewBindings.findChildViewById(rootView, id);
      if (llLose == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // tvVideoTime and videoTime are each looked up from rootView on their own, so bind does not
      // check that the text actually sits inside the videoTime container.
      id = R.id.video_time;
      LinearLayout videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast needs a FrameLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new ItemMessageImageGideBinding((FrameLayout) rootView, check, ivItem, llLose,
          tvVideoTime, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
