/*
 * Binds the other-question feedback layout under a LinearLayoutCompat root: a nested title
 * section, a submit button, a RecyclerView tag list and a question text. The title section is
 * found by id and bound through WmLayoutFeedbackMeetingExperienceTitleViewBinding.bind, which
 * gives a nested binding. inflate produces a detached root, attaches it only when asked, and
 * delegates to bind. bind stops at the first missing id with a NullPointerException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WmLayoutFeedbackMeetingExperienceTitleViewBinding clTitle;

  @NonNull
  public final Button ibSubmit;

  /**
   * llTag is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull WmLayoutFeedbackMeetingExperienceTitleViewBinding clTitle, @NonNull Button ibSubmit,
      @NonNull LinearLayoutCompat llTag, @NonNull RecyclerView rvTagList,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ibSubmit = ibSubmit;
    this.llTag = llTag;
    this.rvTagList = rvTagList;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_layout_feedback_meeting_experience_other_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clTitle;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // Any failure in the title section throws from the nested bind before ibSubmit is looked up.
      WmLayoutFeedbackMeetingExperienceTitleViewBinding binding_clTitle = WmLayoutFeedbackMeetingExperienceTitleViewBinding.bind(clTitle);

      id = R.id.ibSubmit;
      Button ibSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ibSubmit == null) {
        break missingId;
      }

      // Assigned from the root between lookups; because it never changes id, its position does not
      // affect which id is reported on failure.
      LinearLayoutCompat llTag = (LinearLayoutCompat) rootView;

      id = R.id.rvTagList;
      // Example: if rvTagList is absent, id is R.id.rvTagList at the break, so the message reports
      // that resource name and tvQuestion is never searched.
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new WmLayoutFeedbackMeetingExperienceOtherQuestionViewBinding(
          (LinearLayoutCompat) rootView, binding_clTitle, ibSubmit, llTag, rvTagList, tvQuestion);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
