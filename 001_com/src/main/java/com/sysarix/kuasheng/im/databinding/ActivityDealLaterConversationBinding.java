/*
 * Binds the activity_deal_later_conversation layout: a LinearLayout root holding a FrameLayout
 * container and a KyeActionBar topbar. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and hand it to bind, which requires both children.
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

public final class ActivityDealLaterConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KyeActionBar topbar;

  private ActivityDealLaterConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull KyeActionBar topbar) {
    this.rootView = rootView;
    this.container = container;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealLaterConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealLaterConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; attaching is done
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deal_later_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealLaterConversationBinding bind(@NonNull View rootView) {
    int id;
    // container is searched first, so if both views are missing the error names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topbar;
      KyeActionBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDealLaterConversationBinding((LinearLayout) rootView, container, topbar);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
