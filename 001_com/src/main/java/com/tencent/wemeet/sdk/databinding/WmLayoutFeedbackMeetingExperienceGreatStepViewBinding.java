/*
 * Binds the great/step-on feedback layout under a LinearLayoutCompat root. The layout has two
 * AppCompatImageView choices, a plain View named line, and an embedded title section. The title
 * section is bound by passing its found view to
 * WmLayoutFeedbackMeetingExperienceTitleViewBinding.bind, so this binding exposes a nested binding
 * rather than a plain view. inflate creates the root detached, attaches it only when asked, and
 * calls bind. bind fails on the first missing id, and llGreatOrStepOn is not looked up because it
 * is the root itself.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutFeedbackMeetingExperienceGreatStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WmLayoutFeedbackMeetingExperienceTitleViewBinding clTitle;

  @NonNull
  public final AppCompatImageView evaluationUiDataGreat;

  @NonNull
  public final AppCompatImageView evaluationUiDataStepOn;

  @NonNull
  public final View line;

  /**
   * Same object as getRoot(), kept as a separate field under its own name.
   */
  @NonNull
  public final LinearLayoutCompat llGreatOrStepOn;

  private WmLayoutFeedbackMeetingExperienceGreatStepViewBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull WmLayoutFeedbackMeetingExperienceTitleViewBinding clTitle,
      @NonNull AppCompatImageView evaluationUiDataGreat,
      @NonNull AppCompatImageView evaluationUiDataStepOn, @NonNull View line,
      @NonNull LinearLayoutCompat llGreatOrStepOn) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.evaluationUiDataGreat = evaluationUiDataGreat;
    this.evaluationUiDataStepOn = evaluationUiDataStepOn;
    this.line = line;
    this.llGreatOrStepOn = llGreatOrStepOn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceGreatStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceGreatStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_layout_feedback_meeting_experience_great_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceGreatStepViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clTitle;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and can throw on its own: a
      // NullPointerException naming a missing id inside the title section, or a ClassCastException
      // if the clTitle view is not a ConstraintLayout.
      WmLayoutFeedbackMeetingExperienceTitleViewBinding binding_clTitle = WmLayoutFeedbackMeetingExperienceTitleViewBinding.bind(clTitle);

      id = R.id.evaluationUiDataGreat;
      AppCompatImageView evaluationUiDataGreat = ViewBindings.findChildViewById(rootView, id);
      if (evaluationUiDataGreat == null) {
        break missingId;
      }

      id = R.id.evaluationUiDataStepOn;
      AppCompatImageView evaluationUiDataStepOn = ViewBindings.findChildViewById(rootView, id);
      if (evaluationUiDataStepOn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed because this name refers to the root; the cast fails with a
      // ClassCastException if the layout root is another type.
      LinearLayoutCompat llGreatOrStepOn = (LinearLayoutCompat) rootView;

      return new WmLayoutFeedbackMeetingExperienceGreatStepViewBinding((LinearLayoutCompat) rootView,
          binding_clTitle, evaluationUiDataGreat, evaluationUiDataStepOn, line, llGreatOrStepOn);
    }
    // id holds the last id attempted here; failures inside the nested title bind never reach this
    // point, because they throw from that bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
