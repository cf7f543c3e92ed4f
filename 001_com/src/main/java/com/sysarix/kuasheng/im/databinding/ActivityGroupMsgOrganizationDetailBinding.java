/*
 * Binds the activity_group_msg_organization_detail layout: an action bar above two FrameLayouts,
 * top and bottom, inside a LinearLayout root. Both inflate overloads hand their result to bind.
 * bind checks the three ids in order and returns a binding only when all resolve.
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

public final class ActivityGroupMsgOrganizationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Same type as topContainer, so the compiler cannot catch the two being swapped in the
   * constructor call.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Reached only from bind, after each lookup has returned non-null.
   */
  private ActivityGroupMsgOrganizationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout bottomContainer,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomContainer = bottomContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMsgOrganizationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMsgOrganizationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for LayoutParams but attaching via addView keeps the returned value the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_msg_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMsgOrganizationDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed, for the error message.
    int id;
    missingId: {
      // First lookup: if it fails, neither container is looked up and the message names
      // action_bar.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Last check; if only topContainer is missing, the message names it after the other two were
      // found.
      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Argument order is action bar, bottom, top, matching the constructor parameters.
      return new ActivityGroupMsgOrganizationDetailBinding((LinearLayout) rootView, actionBar,
          bottomContainer, topContainer);
    }
    // Converts the failing integer id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
