/*
 * Binds the snack_bar_tms_notify layout: a RelativeLayout root holding title and body text, a
 * CardView, an app icon, and a close area made of a FrameLayout and an ImageView. inflate produces
 * the tree and bind resolves the six required children in order, then wraps them together with the
 * root. The first missing id aborts the bind with a NullPointerException naming it. Callers reach
 * every view through the final public fields.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

public final class SnackBarTmsNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final CardView cvSnakebarSecurity;

  @NonNull
  public final FrameLayout flCloseTmsNotify;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlMainTmsNotify;

  private SnackBarTmsNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView contentTitle,
      @NonNull CardView cvSnakebarSecurity, @NonNull FrameLayout flCloseTmsNotify,
      @NonNull ImageView iconApp, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlMainTmsNotify) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.cvSnakebarSecurity = cvSnakebarSecurity;
    this.flCloseTmsNotify = flCloseTmsNotify;
    this.iconApp = iconApp;
    this.ivClose = ivClose;
    this.rlMainTmsNotify = rlMainTmsNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarTmsNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarTmsNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the root.
    // The addView below does that only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.snack_bar_tms_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarTmsNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order content_text, content_title, cv_snakebar_security,
    // fl_close_tms_notify, icon_app, iv_close. If only icon_app is absent, the message names
    // icon_app and iv_close is never looked up.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.cv_snakebar_security;
      CardView cvSnakebarSecurity = ViewBindings.findChildViewById(rootView, id);
      if (cvSnakebarSecurity == null) {
        break missingId;
      }

      id = R.id.fl_close_tms_notify;
      FrameLayout flCloseTmsNotify = ViewBindings.findChildViewById(rootView, id);
      if (flCloseTmsNotify == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A wrong root type together with a missing child
      // therefore reports the missing id, while with all children present the wrong type throws
      // ClassCastException here.
      RelativeLayout rlMainTmsNotify = (RelativeLayout) rootView;

      return new SnackBarTmsNotifyBinding((RelativeLayout) rootView, contentText, contentTitle,
          cvSnakebarSecurity, flCloseTmsNotify, iconApp, ivClose, rlMainTmsNotify);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
