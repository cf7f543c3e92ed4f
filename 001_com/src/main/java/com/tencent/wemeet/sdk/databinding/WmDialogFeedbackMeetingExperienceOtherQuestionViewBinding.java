/*
 * Binds the "other question" feedback dialog: a question text, an edit field, a submit button, a
 * tag list and an included title layout. inflate creates the layout and passes its root to bind.
 * bind resolves the plain children by ID, reuses the root itself as the tag container, and wraps
 * the included title view in its own nested binding. A missing child stops bind with a
 * NullPointerException naming that child's ID.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final Button ibSubmit;

  /**
   * The same object as rootView, not a separate child, because bind assigns the cast root to this
   * field.
   */
  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Binding for the included title layout, created by that binding's bind on the view found
   * beneath this root; callers reach the title's children through it.
   */
  @NonNull
  public final WmLayoutFeedbackMeetingExperienceTitleViewBinding vLayoutFeedbackMeetingExperienceTitleView;

  private WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText etQuestion,
      @NonNull Button ibSubmit, @NonNull LinearLayoutCompat llTag,
      @NonNull RecyclerView rvTagList, @NonNull AppCompatTextView tvQuestion,
      @NonNull WmLayoutFeedbackMeetingExperienceTitleViewBinding vLayoutFeedbackMeetingExperienceTitleView) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.ibSubmit = ibSubmit;
    this.llTag = llTag;
    this.rvTagList = rvTagList;
    this.tvQuestion = tvQuestion;
    this.vLayoutFeedbackMeetingExperienceTitleView = vLayoutFeedbackMeetingExperienceTitleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wm_dialog_feedback_meeting_experience_other_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.etQuestion;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ibSubmit;
      Button ibSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ibSubmit == null) {
        break missingId;
      }

      // No lookup is done for llTag: it is the root cast to LinearLayoutCompat, so id is not
      // changed here, and a root of another type throws ClassCastException.
      LinearLayoutCompat llTag = (LinearLayoutCompat) rootView;

      id = R.id.rvTagList;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vLayoutFeedbackMeetingExperienceTitleView;
      // Fetched only as a plain View because it is passed straight on to the nested binding's
      // bind.
      View vLayoutFeedbackMeetingExperienceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutFeedbackMeetingExperienceTitleView == null) {
        break missingId;
      }
      // The title's own children are resolved by the nested binding rather than here, so this
      // class keeps that binding instead of the raw view.
      WmLayoutFeedbackMeetingExperienceTitleViewBinding binding_vLayoutFeedbackMeetingExperienceTitleView = WmLayoutFeedbackMeetingExperienceTitleViewBinding.bind(vLayoutFeedbackMeetingExperienceTitleView);

      return new WmDialogFeedbackMeetingExperienceOtherQuestionViewBinding((LinearLayoutCompat) rootView,
          etQuestion, ibSubmit, llTag, rvTagList, tvQuestion,
          binding_vLayoutFeedbackMeetingExperienceTitleView);
    }
    // Reached only by a break; the resource name comes from the last ID assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
