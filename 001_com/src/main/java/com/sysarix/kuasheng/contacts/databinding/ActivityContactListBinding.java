/*
 * Builds typed references to the contact-list screen's views: a LinearLayoutCompat root holding an
 * action bar and a frame container. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if one is absent. The constructor is private and bind calls it
 * only after every lookup succeeds, so each returned instance has all of its fields set.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  private ActivityContactListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so inflate returns the new root and not the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityContactListBinding((LinearLayoutCompat) rootView, actionBar, container);
    }
    // id still holds the lookup that failed. If only the frame is absent, it is R.id.container,
    // and the message ends with its full "package:id/container" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
