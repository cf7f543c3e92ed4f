/*
 * Binds a pop-up layout whose LinearLayout root contains a TextView. The root is exposed both
 * through getRoot and as llLocationReason. bind looks up only the text view and reports its
 * resource name if it is absent.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class ProfileLocationNoDataPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocationReason;

  @NonNull
  public final TextView tvNoLocationReason;

  private ProfileLocationNoDataPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocationReason, @NonNull TextView tvNoLocationReason) {
    this.rootView = rootView;
    this.llLocationReason = llLocationReason;
    this.tvNoLocationReason = tvNoLocationReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLocationNoDataPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLocationNoDataPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view to it happens afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_location_no_data_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLocationNoDataPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // The root doubles as this field, so no lookup is needed. A root that is not a LinearLayout
      // fails with ClassCastException.
      LinearLayout llLocationReason = (LinearLayout) rootView;

      id = R.id.tvNoLocationReason;
      // Null when the inflated tree has no tvNoLocationReason, which sends control past the return
      // to the throw.
      TextView tvNoLocationReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationReason == null) {
        break missingId;
      }

      return new ProfileLocationNoDataPopBinding((LinearLayout) rootView, llLocationReason,
          tvNoLocationReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
