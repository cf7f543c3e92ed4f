/*
 * Binds the location pop-up layout, whose LinearLayout root holds an AlignTextView. bind reuses
 * the root as a second field and looks up only the text view, throwing with its resource name if
 * it is absent.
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

public final class ProfileCardLocationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns both from the view it is given.
   */
  @NonNull
  public final LinearLayout iconProfileCardNamePopRootView;

  @NonNull
  public final AlignTextView profileCardNamePopTxt;

  private ProfileCardLocationPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconProfileCardNamePopRootView,
      @NonNull AlignTextView profileCardNamePopTxt) {
    this.rootView = rootView;
    this.iconProfileCardNamePopRootView = iconProfileCardNamePopRootView;
    this.profileCardNamePopTxt = profileCardNamePopTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardLocationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardLocationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_location_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardLocationPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its id.
    int id;
    missingId: {
      // Taking the root as a field needs no search, so the text view lookup below is the only way
      // to break out. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout iconProfileCardNamePopRootView = (LinearLayout) rootView;

      id = R.id.profileCardNamePopTxt;
      AlignTextView profileCardNamePopTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileCardNamePopTxt == null) {
        break missingId;
      }

      return new ProfileCardLocationPopBinding((LinearLayout) rootView,
          iconProfileCardNamePopRootView, profileCardNamePopTxt);
    }
    // Reached only after a break, with id naming the missing text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
