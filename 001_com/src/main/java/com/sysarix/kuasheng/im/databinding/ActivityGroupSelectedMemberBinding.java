/*
 * Binds the activity_group_selected_member layout: a LinearLayout root with a KyeActionBar and a
 * FrameLayout container. The inflate overloads build the views and call bind. bind resolves each
 * child by id and throws a NullPointerException naming the first one missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class ActivityGroupSelectedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Private: instances come only from bind, with both references non-null.
   */
  private ActivityGroupSelectedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; addView does it when asked, and would throw on
    // a null parent.
    View root = inflater.inflate(R.layout.activity_group_selected_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSelectedMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed, for the error message.
    int id;
    missingId: {
      // Checked before container, so a layout missing both reports action_bar.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout. Any other type throws
      // ClassCastException here, not the missing-view NullPointerException.
      return new ActivityGroupSelectedMemberBinding((LinearLayout) rootView, actionBar, container);
    }
    // Gives the package:type/entry form of the id left by the failed lookup, for example one
    // ending in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
