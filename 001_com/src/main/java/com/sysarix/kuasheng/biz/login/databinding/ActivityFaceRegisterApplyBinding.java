/*
 * Binds the activity_face_register_apply layout to four typed child views: an action bar, an
 * EditText and two TextViews. Callers either inflate through one of the two inflate overloads or
 * pass an existing root to bind. Every path ends in bind, which checks the four ids in a fixed
 * order and fails on the first one that is absent. The returned object only holds references and
 * keeps no other state.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityFaceRegisterApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EditText etRegisterFaceApply;

  @NonNull
  public final TextView tvRegisterFaceApply;

  @NonNull
  public final TextView tvRegisterFaceApplyNum;

  private ActivityFaceRegisterApplyBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull EditText etRegisterFaceApply,
      @NonNull TextView tvRegisterFaceApply, @NonNull TextView tvRegisterFaceApplyNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etRegisterFaceApply = etRegisterFaceApply;
    this.tvRegisterFaceApply = tvRegisterFaceApply;
    this.tvRegisterFaceApplyNum = tvRegisterFaceApplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegisterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so sizing is
    // left to whoever later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegisterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root
    // afterwards, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.activity_face_register_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegisterApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_register_face_apply;
      // findChildViewById searches only below rootView, so an id carried by the root itself counts
      // as missing.
      EditText etRegisterFaceApply = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterFaceApply == null) {
        break missingId;
      }

      id = R.id.tv_register_face_apply;
      TextView tvRegisterFaceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFaceApply == null) {
        break missingId;
      }

      id = R.id.tv_register_face_apply_num;
      TextView tvRegisterFaceApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFaceApplyNum == null) {
        break missingId;
      }

      return new ActivityFaceRegisterApplyBinding((LinearLayout) rootView, actionBar,
          etRegisterFaceApply, tvRegisterFaceApply, tvRegisterFaceApplyNum);
    }
    // id still holds the last id tried, which is the one found missing. If only
    // tv_register_face_apply_num is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
