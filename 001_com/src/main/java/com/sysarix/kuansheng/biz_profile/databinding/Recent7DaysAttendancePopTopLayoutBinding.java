/*
 * Binds a small pop-up header layout whose LinearLayout root holds a single ImageView, ivPopTop.
 * inflate creates the view, and bind finds the image by id and throws with its resource name if it
 * is missing.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class Recent7DaysAttendancePopTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopTop;

  private Recent7DaysAttendancePopTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopTop) {
    this.rootView = rootView;
    this.ivPopTop = ivPopTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Recent7DaysAttendancePopTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Recent7DaysAttendancePopTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params.
    // The view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_7_days_attendance_pop_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Recent7DaysAttendancePopTopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // There is only one required view, so a failure always names ivPopTop.
      id = R.id.ivPopTop;
      ImageView ivPopTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTop == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a LinearLayout or the cast throws.
      return new Recent7DaysAttendancePopTopLayoutBinding((LinearLayout) rootView, ivPopTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
