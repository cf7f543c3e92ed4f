/*
 * Binds the view_sms_verify_code layout, a ConstraintLayout root holding a LinearLayout container
 * and a NoSelectionEditText. Callers inflate through either inflate overload or pass an existing
 * root to bind. bind requires both children and otherwise throws, naming the first id it could not
 * find.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.biz.login.ui.view.NoSelectionEditText;

public final class ViewSmsVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tvCodeParent;

  @NonNull
  public final NoSelectionEditText vCodeInvisibleInputView;

  private ViewSmsVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tvCodeParent, @NonNull NoSelectionEditText vCodeInvisibleInputView) {
    this.rootView = rootView;
    this.tvCodeParent = tvCodeParent;
    this.vCodeInvisibleInputView = vCodeInvisibleInputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmsVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmsVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root itself; the parent, if given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.view_sms_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmsVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; tv_code_parent
    // is checked first, so if both views are absent only it is reported.
    missingId: {
      id = R.id.tv_code_parent;
      LinearLayout tvCodeParent = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeParent == null) {
        break missingId;
      }

      id = R.id.v_codeInvisibleInputView;
      NoSelectionEditText vCodeInvisibleInputView = ViewBindings.findChildViewById(rootView, id);
      if (vCodeInvisibleInputView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ViewSmsVerifyCodeBinding((ConstraintLayout) rootView, tvCodeParent,
          vCodeInvisibleInputView);
    }
    // Only reached through a break; the id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
