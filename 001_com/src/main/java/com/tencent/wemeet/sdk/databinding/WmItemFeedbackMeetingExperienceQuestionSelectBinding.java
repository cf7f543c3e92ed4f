/*
 * Binds the wm_item_feedback_meeting_experience_question_select layout: a ConstraintLayout root
 * with a title TextView and an AppCompatImageView whose id is triangleCircle. Both inflate
 * overloads create the layout without attaching it, add it to a parent only when attachToParent is
 * true, and pass the new root to bind. bind reports the first absent id in a NullPointerException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemFeedbackMeetingExperienceQuestionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView triangleCircle;

  private WmItemFeedbackMeetingExperienceQuestionSelectBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull AppCompatImageView triangleCircle) {
    this.rootView = rootView;
    this.title = title;
    this.triangleCircle = triangleCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemFeedbackMeetingExperienceQuestionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemFeedbackMeetingExperienceQuestionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params without adding
    // the root. attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.wm_item_feedback_meeting_experience_question_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemFeedbackMeetingExperienceQuestionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.triangleCircle;
      // The generic lookup is assigned to AppCompatImageView, so a view with this id but of
      // another class fails with a ClassCastException instead of producing the missing-id message.
      AppCompatImageView triangleCircle = ViewBindings.findChildViewById(rootView, id);
      if (triangleCircle == null) {
        break missingId;
      }

      return new WmItemFeedbackMeetingExperienceQuestionSelectBinding((ConstraintLayout) rootView,
          title, triangleCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
