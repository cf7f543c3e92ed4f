/*
 * Holds typed references to a LinearLayout root and its three TextViews so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each child by id in
 * a fixed order and passes them to the private constructor. An instance exists only if every
 * lookup succeeded, so its public fields are never null.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmItemNoticeBulletScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeTvContent;

  @NonNull
  public final TextView noticeTvDetail;

  @NonNull
  public final TextView noticeTvName;

  private WmItemNoticeBulletScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeTvContent, @NonNull TextView noticeTvDetail,
      @NonNull TextView noticeTvName) {
    this.rootView = rootView;
    this.noticeTvContent = noticeTvContent;
    this.noticeTvDetail = noticeTvDetail;
    this.noticeTvName = noticeTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemNoticeBulletScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemNoticeBulletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the root is
    // added to parent at most once.
    View root = inflater.inflate(R.layout.wm_item_notice_bullet_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemNoticeBulletScreenBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that was not found when the
      // block is left early.
      id = R.id.noticeTvContent;
      TextView noticeTvContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeTvContent == null) {
        break missingId;
      }

      id = R.id.noticeTvDetail;
      TextView noticeTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (noticeTvDetail == null) {
        break missingId;
      }

      id = R.id.noticeTvName;
      TextView noticeTvName = ViewBindings.findChildViewById(rootView, id);
      if (noticeTvName == null) {
        break missingId;
      }

      return new WmItemNoticeBulletScreenBinding((LinearLayout) rootView, noticeTvContent,
          noticeTvDetail, noticeTvName);
    }
    // Reached only through a break, with id naming the first of the three lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
