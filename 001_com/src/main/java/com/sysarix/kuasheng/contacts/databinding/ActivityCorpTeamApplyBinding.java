/*
 * Binds the corp team apply screen. inflate builds activity_corp_team_apply and gives its root to
 * bind, which looks up an action bar, an EditText, an ImageView and a TextView by id. bind is the
 * only path to the private constructor, so an instance exists only when all four children were
 * found. Otherwise a NullPointerException names the first missing id.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityCorpTeamApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EditText etApplyContent;

  @NonNull
  public final ImageView ivApplyContentDelete;

  @NonNull
  public final TextView tvTips;

  private ActivityCorpTeamApplyBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull EditText etApplyContent,
      @NonNull ImageView ivApplyContentDelete, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etApplyContent = etApplyContent;
    this.ivApplyContentDelete = ivApplyContentDelete;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpTeamApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added afterward rather than by the inflater, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_corp_team_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpTeamApplyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_apply_content;
      // Found only after action_bar succeeded; if both are missing, the error names action_bar,
      // the first in order.
      EditText etApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etApplyContent == null) {
        break missingId;
      }

      id = R.id.iv_apply_content_delete;
      ImageView ivApplyContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyContentDelete == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCorpTeamApplyBinding((LinearLayout) rootView, actionBar, etApplyContent,
          ivApplyContentDelete, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name; for example, it ends in
    // id/tv_tips when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
