/*
 * Binds the auxiliary-function layout's root LinearLayoutCompat, its action bar and a FrameLayout
 * container to public fields. inflate creates the tree from activity_auxiliary_function without
 * attaching and then calls bind. bind finds action_bar and then container by ID, and throws naming
 * the first one it cannot find.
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

public final class ActivityAuxiliaryFunctionBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final KyeActionBar actionBar;

  public final FrameLayout container;

  private ActivityAuxiliaryFunctionBinding(LinearLayoutCompat rootView, KyeActionBar actionBar,
      FrameLayout container) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityAuxiliaryFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuxiliaryFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here so that attaching happens explicitly below. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_auxiliary_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuxiliaryFunctionBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order matters only for reporting. If both views are missing, the exception names
    // action_bar, because the block is left on the first null.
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

      // Requires the inflated root to be a LinearLayoutCompat, else the cast throws
      // ClassCastException.
      return new ActivityAuxiliaryFunctionBinding((LinearLayoutCompat) rootView, actionBar,
          container);
    }
    // The numeric id is converted to its resource name here for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
