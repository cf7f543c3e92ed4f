/*
 * Binds a check-update item whose root is a CheckUpdateView holding a title, a description and an
 * arrow text. inflate creates the layout, optionally adds it to a parent, and passes the new root
 * to bind. bind finds the three text views by id in order and casts the root, or throws naming the
 * first id it could not find.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;

public final class WmItemCheckUpdateBinding implements ViewBinding {
  /**
   * The layout's top-level element is this custom view, so a root of any other class fails the
   * cast in bind.
   */
  @NonNull
  private final CheckUpdateView rootView;

  @NonNull
  public final TextView tvArrowDes;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private WmItemCheckUpdateBinding(@NonNull CheckUpdateView rootView,
      @NonNull TextView tvArrowDes, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvArrowDes = tvArrowDes;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CheckUpdateView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false, so parent only supplies layout params;
    // attaching happens below via addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.wm_item_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order tvArrowDes, tvDesc, tvTitle, so with tvDesc and tvTitle both
   * absent, tvDesc is reported.
   */
  @NonNull
  public static WmItemCheckUpdateBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvArrowDes;
      TextView tvArrowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowDes == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed; a non-CheckUpdateView root
      // throws ClassCastException here.
      return new WmItemCheckUpdateBinding((CheckUpdateView) rootView, tvArrowDes, tvDesc, tvTitle);
    }
    // id is the first missing one, turned into its qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
