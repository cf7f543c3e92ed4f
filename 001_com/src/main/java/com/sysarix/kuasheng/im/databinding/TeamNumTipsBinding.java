/*
 * Wraps the team_num_tips layout, a LinearLayout banner with a close icon. bind finds the close
 * icon by ID, and exposes the root twice: through getRoot and through llBarSearchRoot. Both refer
 * to the same LinearLayout, so either reference can be used to show or hide the whole banner.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class TeamNumTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseNumTips;

  @NonNull
  public final LinearLayout llBarSearchRoot;

  private TeamNumTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCloseNumTips, @NonNull LinearLayout llBarSearchRoot) {
    this.rootView = rootView;
    this.ivCloseNumTips = ivCloseNumTips;
    this.llBarSearchRoot = llBarSearchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamNumTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamNumTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the banner itself.
    View root = inflater.inflate(R.layout.team_num_tips, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamNumTipsBinding bind(@NonNull View rootView) {
    int id;
    // Only the close icon needs a lookup. If it is absent, id still holds its ID and the exception
    // names ivCloseNumTips.
    missingId: {
      id = R.id.ivCloseNumTips;
      AppCompatImageView ivCloseNumTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNumTips == null) {
        break missingId;
      }

      // llBarSearchRoot is the root view, not a child, so no lookup is needed. The cast requires
      // the root to be a LinearLayout.
      LinearLayout llBarSearchRoot = (LinearLayout) rootView;

      return new TeamNumTipsBinding((LinearLayout) rootView, ivCloseNumTips, llBarSearchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
