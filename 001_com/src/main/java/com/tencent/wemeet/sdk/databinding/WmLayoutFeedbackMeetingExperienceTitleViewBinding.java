/*
 * Binds the feedback title section: a close image, a title text and a plain View inside a
 * ConstraintLayout root. It is used either standalone through inflate or embedded, where the
 * great/step-on and other-question bindings call bind on the child view they found under the
 * clTitle id. bind looks up the three children in order, throws a NullPointerException naming the
 * first missing id, and casts the root to ConstraintLayout.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutFeedbackMeetingExperienceTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view;

  private WmLayoutFeedbackMeetingExperienceTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs;
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.wm_layout_feedback_meeting_experience_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceTitleViewBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it names the child that could not be found.
    int id;
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after closeBtn, title and view are all found, so a missing child is
      // reported before any type mismatch of the root.
      return new WmLayoutFeedbackMeetingExperienceTitleViewBinding((ConstraintLayout) rootView,
          closeBtn, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
