/*
 * Binds the view_action_bar_default_right_text layout, a FrameLayout root holding one TextView.
 * inflate builds the tree and hands it to bind, which finds the text view by ID. bind returns a
 * binding only if the view exists, and otherwise throws with the ID's name.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class ViewActionBarDefaultRightTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBarDefaultRightText;

  private ViewActionBarDefaultRightTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionBarDefaultRightText) {
    this.rootView = rootView;
    this.actionBarDefaultRightText = actionBarDefaultRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBarDefaultRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBarDefaultRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_action_bar_default_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionBarDefaultRightTextBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.action_bar_default_right_text;
      TextView actionBarDefaultRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarDefaultRightText == null) {
        break missingId;
      }

      // Runs only after the text view is found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewActionBarDefaultRightTextBinding((FrameLayout) rootView,
          actionBarDefaultRightText);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
