/*
 * Binds the activity_face_register layout to six typed children: an action bar, two ImageViews and
 * three TextViews. inflate creates the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up the six ids one after another and constructs
 * the binding only if every lookup succeeds. Otherwise it throws and names the first id not found,
 * so no instance ever holds a null field.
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

public final class ActivityFaceRegisterBinding implements ViewBinding {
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

  /**
   * The constructor is private so that an instance can only come from bind, after all six views
   * have been checked.
   */
  private ActivityFaceRegisterBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind received, narrowed from View, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams. Adding the root to parent happens on the next
    // lines, never inside the inflater.
    View root = inflater.inflate(R.layout.activity_face_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the block, so later ids are not
      // searched at all. For example, if action_bar is absent, id stays R.id.action_bar and the
      // remaining five lookups are skipped.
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

      return new ActivityFaceRegisterBinding((LinearLayout) rootView, actionBar, ivRegisterHeader,
          ivRegisterSuccess, tvRegisterFace, tvRegisterNotice, tvRegisterTitle);
    }
    // Reached only after a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
