/*
 * Binds the not-joined cell layout: a ConstraintLayout root with a description text and a tips
 * image. inflate creates the tree and passes the root to bind. bind finds desc, then tips, and
 * either builds the binding or throws naming whichever id is missing first.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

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

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingsDetailCellNotJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView tips;

  private WmHistoricalMeetingsDetailCellNotJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.desc = desc;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNotJoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNotJoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root while parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_not_join, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailCellNotJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block. If desc is missing, tips is never looked
    // up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails with ClassCastException for any other
      // root type.
      return new WmHistoricalMeetingsDetailCellNotJoinBinding((ConstraintLayout) rootView, desc,
          tips);
    }
    // Example: with desc present but tips absent, id holds R.id.tips and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
