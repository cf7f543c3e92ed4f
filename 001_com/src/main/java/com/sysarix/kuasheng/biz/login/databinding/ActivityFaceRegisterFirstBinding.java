/*
 * Binds the activity_face_register_first layout to the same six child ids and view types as the
 * face-register binding, but inflates a different layout resource. Both inflate overloads finish
 * in bind. bind takes the root and resolves action_bar, iv_register_header, iv_register_success,
 * tv_register_face, tv_register_notice and tv_register_title in that order. It returns an instance
 * only when all six are found. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityFaceRegisterFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final ImageView ivRegisterHeader;

  @NonNull
  public final ImageView ivRegisterSuccess;

  @NonNull
  public final TextView tvRegisterFace;

  @NonNull
  public final TextView tvRegisterNotice;

  @NonNull
  public final TextView tvRegisterTitle;

  private ActivityFaceRegisterFirstBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ImageView ivRegisterHeader,
      @NonNull ImageView ivRegisterSuccess, @NonNull TextView tvRegisterFace,
      @NonNull TextView tvRegisterNotice, @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivRegisterHeader = ivRegisterHeader;
    this.ivRegisterSuccess = ivRegisterSuccess;
    this.tvRegisterFace = tvRegisterFace;
    this.tvRegisterNotice = tvRegisterNotice;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no parent to
    // derive its LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, inflation still succeeds, but parent.addView
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_register_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the six ids. The root itself must be a LinearLayout,
   * because of the cast below.
   */
  @NonNull
  public static ActivityFaceRegisterFirstBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_register_header;
      ImageView ivRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterHeader == null) {
        break missingId;
      }

      id = R.id.iv_register_success;
      ImageView ivRegisterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_register_face;
      TextView tvRegisterFace = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFace == null) {
        break missingId;
      }

      id = R.id.tv_register_notice;
      TextView tvRegisterNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNotice == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      return new ActivityFaceRegisterFirstBinding((LinearLayout) rootView, actionBar,
          ivRegisterHeader, ivRegisterSuccess, tvRegisterFace, tvRegisterNotice, tvRegisterTitle);
    }
    // Turns the numeric id into its resource name, so the exception shows something like
    // package:id/tv_register_notice instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
