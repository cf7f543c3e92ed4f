/*
 * Gives the common-settings layout a holder with its root LinearLayoutCompat, action bar and
 * FrameLayout container. Each inflate overload inflates activity_common_setting without attaching,
 * adds the root to parent only on request, and passes it to bind. bind checks each required child
 * and throws NullPointerException for the first one absent.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityCommonSettingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final KyeActionBar actionBar;

  public final FrameLayout container;

  private ActivityCommonSettingBinding(LinearLayoutCompat rootView, KyeActionBar actionBar,
      FrameLayout container) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityCommonSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because attaching is deferred to addView below, a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommonSettingBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress. That is how the code after the block knows
    // which view was missing, for example container when only the action bar exists.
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

      // The root is cast to LinearLayoutCompat, so the layout's top element must be that type.
      return new ActivityCommonSettingBinding((LinearLayoutCompat) rootView, actionBar, container);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
