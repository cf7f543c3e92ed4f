/*
 * Wraps the view_merge_msg_viewholder_unknow layout so callers get typed references to its
 * RelativeLayout root and three children. Either inflate overload reads the layout and hands the
 * root to bind. bind fetches the children by id, stops at the first one not found and throws with
 * that id's resource name. On success every field is non-null and is never reassigned.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderUnknowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout contentUnknow;

  @NonNull
  public final TextView unknowDesc;

  @NonNull
  public final ImageView unknowIcon;

  @NonNull
  public final TextView unknowTitle;

  private ViewMergeMsgViewholderUnknowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentUnknow, @NonNull TextView unknowDesc,
      @NonNull ImageView unknowIcon, @NonNull TextView unknowTitle) {
    this.rootView = rootView;
    this.contentUnknow = contentUnknow;
    this.unknowDesc = unknowDesc;
    this.unknowIcon = unknowIcon;
    this.unknowTitle = unknowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderUnknowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params and is never attached there; a
   * true attachToParent then adds the root through addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewMergeMsgViewholderUnknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderUnknowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so this view is cast from the root instead
      // of looked up; a root of another type throws ClassCastException here, before any child is
      // checked.
      RelativeLayout contentUnknow = (RelativeLayout) rootView;

      id = R.id.unknow_desc;
      TextView unknowDesc = ViewBindings.findChildViewById(rootView, id);
      if (unknowDesc == null) {
        break missingId;
      }

      id = R.id.unknow_icon;
      ImageView unknowIcon = ViewBindings.findChildViewById(rootView, id);
      if (unknowIcon == null) {
        break missingId;
      }

      id = R.id.unknow_title;
      TextView unknowTitle = ViewBindings.findChildViewById(rootView, id);
      if (unknowTitle == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderUnknowBinding((RelativeLayout) rootView, contentUnknow,
          unknowDesc, unknowIcon, unknowTitle);
    }
    // Only the first missing id in lookup order is reported, e.g. with both unknow_desc and
    // unknow_icon absent the message names unknow_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
