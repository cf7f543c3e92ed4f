/*
 * Binds the wm_invited_corporate_header_view layout, whose root must be a RelativeLayout, to six
 * typed child fields. Both inflate overloads create the layout detached, optionally add it to a
 * parent, and pass the new root to bind. bind is also called directly on a view that already sits
 * inside a larger layout, as WmInvitedCorporateUserListViewBinding does for its header.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmInvitedCorporateHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final RelativeLayout middleContainer;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMiddleSub;

  private WmInvitedCorporateHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeft, @NonNull RelativeLayout layoutLeft,
      @NonNull FrameLayout leftContainer, @NonNull RelativeLayout middleContainer,
      @NonNull TextView tvMiddle, @NonNull TextView tvMiddleSub) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.layoutLeft = layoutLeft;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.tvMiddle = tvMiddle;
    this.tvMiddleSub = tvMiddleSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInvitedCorporateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInvitedCorporateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // without adding the view; adding happens below only when asked. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.wm_invited_corporate_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInvitedCorporateHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      RelativeLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvMiddleSub;
      TextView tvMiddleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSub == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing id is reported before a root of the wrong
      // class can trigger a ClassCastException.
      return new WmInvitedCorporateHeaderViewBinding((RelativeLayout) rootView, ivLeft, layoutLeft,
          leftContainer, middleContainer, tvMiddle, tvMiddleSub);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
