/*
 * Binds the activity_at_conversation layout to typed fields. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up the container frame and the KyeActionBar by id and
 * throws a NullPointerException naming the first id it cannot find. The root has to be a
 * LinearLayout, because bind casts it to that type.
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

/**
 * com.sysarix.kuasheng.im.databinding.ActivityAtConversationBinding
 */
public final class ActivityAtConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KyeActionBar topbar;

  /**
   * Private, so every instance comes from bind after all three views have been found.
   */
  private ActivityAtConversationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAtConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root, and attaching
    // is left to the next step; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_at_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it searched
    // for, so the message below names exactly that id.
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

      return new ActivityAtConversationBinding((LinearLayout) rootView, container, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
