/*
 * Binds the refresh_header layout, whose RelativeLayout root holds two ImageViews and a title
 * TextView, to final fields. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id in turn. It returns a holder only if all three
 * exist; otherwise it throws with the missing view's resource name.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerProgressbar;

  @NonNull
  public final ImageView ptrClassicHeaderRotateView;

  @NonNull
  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  private RefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerProgressbar, @NonNull ImageView ptrClassicHeaderRotateView,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderTitle) {
    this.rootView = rootView;
    this.headerProgressbar = headerProgressbar;
    this.ptrClassicHeaderRotateView = ptrClassicHeaderRotateView;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is set, the root is
    // added to parent below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names exactly the child that was
    // absent. For example, a missing title leaves id at
    // R.id.ptr_classic_header_rotate_view_header_title, while both image views were already found.
    missingId: {
      id = R.id.header_progressbar;
      ImageView headerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressbar == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new RefreshHeaderBinding((RelativeLayout) rootView, headerProgressbar,
          ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewHeaderTitle);
    }
    // Reached only through a break. The resource name makes the message identify which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
