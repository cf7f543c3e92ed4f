/*
 * Binds the activity_announce_detail layout, whose LinearLayout root holds a KyeActionBar and a
 * FrameLayout container. inflate creates the tree and passes it to bind. bind finds both ids in
 * order and throws with the name of the first one that is absent.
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
 * Only bind builds an instance, and only after both lookups succeed, so actionBar and container
 * are never null.
 */
public final class ActivityAnnounceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  private ActivityAnnounceDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's id for the message
    // below.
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

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new ActivityAnnounceDetailBinding((LinearLayout) rootView, actionBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
