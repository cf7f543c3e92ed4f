/*
 * Wraps an inflated tips layout that has a RelativeLayout root and four typed child views, so
 * callers can use fields instead of id lookups. Both inflate overloads inflate the layout without
 * attaching it, then pass the root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The fields are final and set once in
 * the private constructor, so instances come only from inflate or bind.
 */
package com.tencent.wemeet.module.questionanswer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.questionanswer.R;

public final class WmLayoutWebinarTrailQuestionAnswerTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPercentage;

  private WmLayoutWebinarTrailQuestionAnswerTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWebinarTrailQuestionAnswerTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view stays detached, and the root's XML layout
    // params have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWebinarTrailQuestionAnswerTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below, so the parent only supplies
    // layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_layout_webinar_trail_question_answer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWebinarTrailQuestionAnswerTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so after a break the handler names the first missing view in
    // the order llContent, tvContent, tvNext, tvPercentage. For example, if tvContent and
    // tvPercentage are both absent, the message names tvContent.
    missingId: {
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new WmLayoutWebinarTrailQuestionAnswerTipsBinding((RelativeLayout) rootView, llContent,
          tvContent, tvNext, tvPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
