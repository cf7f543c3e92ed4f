/*
 * Binds the activity_announce_list layout, a LinearLayout root containing a KyeActionBar and a
 * FrameLayout container. inflate produces the view tree and bind looks up the two ids in order.
 * bind builds the binding when both are present and otherwise throws with the name of the first
 * one missing.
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
 * bind is the only caller of the private constructor and calls it after both checks pass, so the
 * two view fields are non-null.
 */
public final class ActivityAnnounceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  private ActivityAnnounceListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater gets false; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_announce_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so leaving this block on a null result keeps the id of
    // the view that was not found.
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

      // The layout's root element has to be a LinearLayout for this cast, otherwise it throws
      // ClassCastException.
      return new ActivityAnnounceListBinding((LinearLayout) rootView, actionBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
