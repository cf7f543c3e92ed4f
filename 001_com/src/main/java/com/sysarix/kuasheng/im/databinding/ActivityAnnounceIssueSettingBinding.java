/*
 * Binds the activity_announce_issue_setting layout: a LinearLayout root with a KyeActionBar and a
 * FrameLayout container. Either inflate overload builds the tree and calls bind. bind resolves the
 * two ids in order and returns the binding, or throws with the resource name of the first id it
 * cannot find.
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
 * The private constructor is reached only from bind after both views were found, so neither public
 * field is null.
 */
public final class ActivityAnnounceIssueSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  private ActivityAnnounceIssueSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAnnounceIssueSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnounceIssueSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches; parent just shapes LayoutParams, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announce_issue_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnounceIssueSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first; a null result breaks out with id still naming the absent
    // view.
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

      // Requires the layout's top element to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityAnnounceIssueSettingBinding((LinearLayout) rootView, actionBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
