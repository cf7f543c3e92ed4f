/*
 * Binds the activity_announce_read_search layout, a LinearLayout root with one FrameLayout
 * container. inflate creates the tree, and bind checks the single id and returns the binding or
 * throws with that id's resource name.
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

import com.sysarix.kuasheng.im.R;

/**
 * Holds no action bar field, unlike the other announce bindings here; container is the only child
 * view it reaches.
 */
public final class ActivityAnnounceReadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityAnnounceReadSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnounceReadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceReadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView attaches when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce_read_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceReadSearchBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline and needs no labelled block; a null result
    // throws with the name of R.id.container.
    int id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityAnnounceReadSearchBinding((LinearLayout) rootView, container);
  }
}
