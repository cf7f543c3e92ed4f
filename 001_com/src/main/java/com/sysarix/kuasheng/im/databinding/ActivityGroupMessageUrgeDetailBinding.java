/*
 * Binds the activity_group_message_urge_detail layout: a LinearLayout root with an action bar and
 * two FrameLayouts, one top and one bottom. Inflation always goes through bind. bind checks
 * action_bar, then bottomContainer, then topContainer, and either returns all three or throws
 * naming the first absent id.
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

public final class ActivityGroupMessageUrgeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * bottomContainer and topContainer share the FrameLayout type, so swapping them in the
   * constructor call would still compile. Their order there must match the parameter order.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private; bind is the only caller, and only once all three lookups succeed.
   */
  private ActivityGroupMessageUrgeDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGroupMessageUrgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no LayoutParams until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMessageUrgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. addView below performs the attach when requested, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_message_urge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageUrgeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed, for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Checked before topContainer. If both containers are missing, the message names
      // bottomContainer.
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Arguments are positional. bottomContainer comes before topContainer, matching the
      // parameter list.
      return new ActivityGroupMessageUrgeDetailBinding((LinearLayout) rootView, actionBar,
          bottomContainer, topContainer);
    }
    // id still holds the failing lookup, so for example a missing topContainer yields a message
    // ending in id/topContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
