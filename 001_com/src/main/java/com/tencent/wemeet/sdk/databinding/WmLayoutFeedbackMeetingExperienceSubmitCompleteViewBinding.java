/*
 * Binds the submit-complete feedback layout under a LinearLayoutCompat root, which is also exposed
 * as llContent. The layout holds a success image, a close image, content and title texts, and a
 * plain View. Unlike the great/step-on and other-question bindings, it has no nested title
 * binding. inflate creates the root detached, attaches it on request, and calls bind. bind checks
 * the five child ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSubmitSuccess;

  /**
   * Same object as rootView, so llContent and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatImageView submitCompleteCloseBtn;

  @NonNull
  public final AppCompatTextView tvSubmitContent;

  @NonNull
  public final AppCompatTextView tvSubmitTitle;

  /**
   * A plain View with no narrower type, found by the id named view.
   */
  @NonNull
  public final View view;

  private WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivSubmitSuccess,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatImageView submitCompleteCloseBtn,
      @NonNull AppCompatTextView tvSubmitContent, @NonNull AppCompatTextView tvSubmitTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivSubmitSuccess = ivSubmitSuccess;
    this.llContent = llContent;
    this.submitCompleteCloseBtn = submitCompleteCloseBtn;
    this.tvSubmitContent = tvSubmitContent;
    this.tvSubmitTitle = tvSubmitTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_layout_feedback_meeting_experience_submit_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSubmitSuccess;
      AppCompatImageView ivSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitSuccess == null) {
        break missingId;
      }

      // Not searched for, because this name maps to the root; the cast fails only if the root is
      // not a LinearLayoutCompat.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.submitCompleteCloseBtn;
      AppCompatImageView submitCompleteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitCompleteCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvSubmitContent;
      AppCompatTextView tvSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitContent == null) {
        break missingId;
      }

      id = R.id.tvSubmitTitle;
      AppCompatTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // The same id name is used in the title binding; this lookup searches only under this
      // binding's root.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after five non-null lookups, so every @NonNull field receives a real view.
      return new WmLayoutFeedbackMeetingExperienceSubmitCompleteViewBinding(
          (LinearLayoutCompat) rootView, ivSubmitSuccess, llContent, submitCompleteCloseBtn,
          tvSubmitContent, tvSubmitTitle, view);
    }
    // id still holds the id whose lookup returned null, because each assignment comes just before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
