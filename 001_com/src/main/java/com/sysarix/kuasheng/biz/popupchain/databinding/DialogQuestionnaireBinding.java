/*
 * Wraps the questionnaire dialog layout, a FrameLayout root holding a cancel button, a confirm
 * button and a description text, in one object with final references to each view. Both inflate
 * methods end in bind, which looks up every required child and throws if any is absent.
 */
package com.sysarix.kuasheng.biz.popupchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.popupchain.R;

public final class DialogQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnQuestionnaireCancel;

  @NonNull
  public final TextView btnQuestionnaireConfirm;

  @NonNull
  public final TextView tvQuestionnaireDesc;

  private DialogQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnQuestionnaireCancel, @NonNull TextView btnQuestionnaireConfirm,
      @NonNull TextView tvQuestionnaireDesc) {
    this.rootView = rootView;
    this.btnQuestionnaireCancel = btnQuestionnaireCancel;
    this.btnQuestionnaireConfirm = btnQuestionnaireConfirm;
    this.tvQuestionnaireDesc = tvQuestionnaireDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the root's XML layout parameters have no parent to be
   * resolved against.
   */
  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching is done below, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break on the first miss leaves id naming
    // exactly the missing view; the order is cancel, confirm, description.
    missingId: {
      id = R.id.btn_questionnaire_cancel;
      TextView btnQuestionnaireCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionnaireCancel == null) {
        break missingId;
      }

      id = R.id.btn_questionnaire_confirm;
      TextView btnQuestionnaireConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionnaireConfirm == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire_desc;
      TextView tvQuestionnaireDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireDesc == null) {
        break missingId;
      }

      // The root itself is cast, so bind only works on a FrameLayout root.
      return new DialogQuestionnaireBinding((FrameLayout) rootView, btnQuestionnaireCancel,
          btnQuestionnaireConfirm, tvQuestionnaireDesc);
    }
    // Reached only by a break; the ID becomes its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
