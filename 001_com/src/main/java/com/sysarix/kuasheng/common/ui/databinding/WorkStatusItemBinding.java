/*
 * Binds the work_status_item layout, a LinearLayout root holding an icon and a text. bind looks
 * both children up by ID, and the root doubles as the workStatusRoot field. Once the checks pass,
 * a caller gets the container, icon and text from one object.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class WorkStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView workStatusIcon;

  /**
   * The same object as rootView, exposed publicly.
   */
  @NonNull
  public final LinearLayout workStatusRoot;

  @NonNull
  public final TextView workStatusText;

  private WorkStatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView workStatusIcon,
      @NonNull LinearLayout workStatusRoot, @NonNull TextView workStatusText) {
    this.rootView = rootView;
    this.workStatusIcon = workStatusIcon;
    this.workStatusRoot = workStatusRoot;
    this.workStatusText = workStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A true attachToParent calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.work_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkStatusItemBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so the failure path names the missing view.
    int id;
    missingId: {
      id = R.id.workStatusIcon;
      ImageView workStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (workStatusIcon == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for, so this step cannot miss. A root that is
      // not a LinearLayout throws ClassCastException here, between the two lookups.
      LinearLayout workStatusRoot = (LinearLayout) rootView;

      // If the icon was found but this text is missing, the exception names workStatusText.
      id = R.id.workStatusText;
      TextView workStatusText = ViewBindings.findChildViewById(rootView, id);
      if (workStatusText == null) {
        break missingId;
      }

      // Repeats the root cast already done for workStatusRoot, and both give the same object.
      return new WorkStatusItemBinding((LinearLayout) rootView, workStatusIcon, workStatusRoot,
          workStatusText);
    }
    // getResourceName gives the package:type/entry name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
