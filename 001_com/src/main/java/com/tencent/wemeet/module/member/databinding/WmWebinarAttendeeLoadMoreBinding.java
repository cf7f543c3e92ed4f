/*
 * Binds a load-more footer made of a ProgressBar and a TextView inside a ConstraintLayout root.
 * inflate builds the layout detached, attaches it on request and passes the root to bind. bind
 * looks up both children by id and throws naming the first absent one, so both fields of a built
 * binding are non-null.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WmWebinarAttendeeLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMoreLoading;

  @NonNull
  public final TextView loadMoreText;

  private WmWebinarAttendeeLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadMoreLoading, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLoading = loadMoreLoading;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarAttendeeLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebinarAttendeeLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given, so the parent only gives layout params; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_webinar_attendee_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebinarAttendeeLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // The ProgressBar is searched first, so if both views are absent, the message names
    // loadMoreLoading and loadMoreText is never searched.
    missingId: {
      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WmWebinarAttendeeLoadMoreBinding((ConstraintLayout) rootView, loadMoreLoading,
          loadMoreText);
    }
    // Only reached by a break. The id's full resource name is built into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
