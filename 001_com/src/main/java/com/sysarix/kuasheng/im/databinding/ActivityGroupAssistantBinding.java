/*
 * Binds the activity_group_assistant layout: a LinearLayout root with a FrameLayout container and
 * a KyeActionBar topbar, both required. Both inflate overloads end in bind, which builds the
 * object only once both lookups succeed. Otherwise it throws NullPointerException with the missing
 * id's resource name.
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

public final class ActivityGroupAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KyeActionBar topbar;

  private ActivityGroupAssistantBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGroupAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs; when
    // attachToParent is true the root is added to parent here, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_group_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAssistantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path knows which view was missing.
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityGroupAssistantBinding((LinearLayout) rootView, container, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
