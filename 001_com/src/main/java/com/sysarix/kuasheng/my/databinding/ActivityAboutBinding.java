/*
 * Holds references to the about layout's root LinearLayout, its action bar and its frame
 * container, so callers skip repeated view lookups. Both inflate overloads build the view tree and
 * then pass it to bind. bind resolves each required child by ID and constructs the holder, and it
 * can also be called on a view inflated elsewhere.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final KyeActionBar actionBar;

  public final FrameLayout flContainer;

  private ActivityAboutBinding(LinearLayout rootView, KyeActionBar actionBar,
      FrameLayout flContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flContainer = flContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root to parent afterwards. So
    // attachToParent true with a null parent fails at addView, while the one-argument overload
    // passes null and false and never reaches it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the missing view.
    // For example, if action_bar is found but flContainer is not, the message names flContainer.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, actionBar, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
