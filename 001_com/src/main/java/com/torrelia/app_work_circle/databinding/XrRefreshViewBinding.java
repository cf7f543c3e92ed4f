/*
 * Binds the refresh header layout, a LinearLayout root with one CircleImageView child, to a typed
 * field. inflate builds the tree and hands it to bind. bind returns a binding when circle_view is
 * found and otherwise throws naming that id.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.refreshview.CircleImageView;

public final class XrRefreshViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleView;

  private XrRefreshViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleView) {
    this.rootView = rootView;
    this.circleView = circleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XrRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XrRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.xr_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XrRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is assigned straight to CircleImageView, so the view with this id must
      // be that type.
      id = R.id.circle_view;
      CircleImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new XrRefreshViewBinding((LinearLayout) rootView, circleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
