/*
 * Wraps a layout whose root is itself a QuestionAnswerIconView and which has no other bound
 * children, so bind only checks the root for null and casts it.
 */
package com.tencent.wemeet.module.questionanswer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.questionanswer.R;
import com.tencent.wemeet.module.questionanswer.view.QuestionAnswerIconView;

public final class WmToolbarQuestionAnswerViewBinding implements ViewBinding {
  @NonNull
  private final QuestionAnswerIconView rootView;

  private WmToolbarQuestionAnswerViewBinding(@NonNull QuestionAnswerIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuestionAnswerIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolbarQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolbarQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_toolbar_question_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolbarQuestionAnswerViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a QuestionAnswerIconView.
    return new WmToolbarQuestionAnswerViewBinding((QuestionAnswerIconView) rootView);
  }
}
