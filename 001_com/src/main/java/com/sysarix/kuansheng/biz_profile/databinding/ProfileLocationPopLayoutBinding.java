/*
 * Binds a pop-up layout for a location name: a LinearLayout root, exposed both through getRoot and
 * as llLocationFullName, holding one AlignTextView. inflate produces the view, and bind resolves
 * the text view and throws with its resource name if it is absent.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.widget.AlignTextView;

public final class ProfileLocationPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocationFullName;

  @NonNull
  public final AlignTextView tvLocationName;

  private ProfileLocationPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocationFullName, @NonNull AlignTextView tvLocationName) {
    this.rootView = rootView;
    this.llLocationFullName = llLocationFullName;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLocationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLocationPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params. The
    // view joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_location_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLocationPopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      LinearLayout llLocationFullName = (LinearLayout) rootView;

      id = R.id.tvLocationName;
      // findChildViewById is generic, so assignment types the result as AlignTextView. A view with
      // this id but of another type fails with ClassCastException.
      AlignTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new ProfileLocationPopLayoutBinding((LinearLayout) rootView, llLocationFullName,
          tvLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
