/*
 * Binds the wm_in_meeting_user_search_bar layout, a ConstraintLayout root holding a back
 * ImageView, a LinearLayout bar, a cancel TextView and a ResetableEditText for the keyword.
 * inflate builds the tree and calls bind, which looks the four children up in order and stops at
 * the first missing one with a NullPointerException naming its ID. All four fields are required
 * and final, so a returned binding holds no nulls.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

public final class WmInMeetingUserSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout userSearchBar;

  @NonNull
  public final TextView userSearchCancel;

  @NonNull
  public final ResetableEditText userSearchKeyword;

  private WmInMeetingUserSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchBack, @NonNull LinearLayout userSearchBar,
      @NonNull TextView userSearchCancel, @NonNull ResetableEditText userSearchKeyword) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.userSearchBar = userSearchBar;
    this.userSearchCancel = userSearchCancel;
    this.userSearchKeyword = userSearchKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingUserSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingUserSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but stays detached until addView. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.wm_in_meeting_user_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingUserSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the error below always names the view whose lookup
      // just returned null.
      id = R.id.searchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.userSearchBar;
      LinearLayout userSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (userSearchBar == null) {
        break missingId;
      }

      id = R.id.userSearchCancel;
      TextView userSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (userSearchCancel == null) {
        break missingId;
      }

      id = R.id.userSearchKeyword;
      ResetableEditText userSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (userSearchKeyword == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new WmInMeetingUserSearchBarBinding((ConstraintLayout) rootView, searchBack,
          userSearchBar, userSearchCancel, userSearchKeyword);
    }
    // Example: if searchBack and userSearchBar exist but userSearchCancel does not, id is
    // R.id.userSearchCancel, and userSearchKeyword is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
