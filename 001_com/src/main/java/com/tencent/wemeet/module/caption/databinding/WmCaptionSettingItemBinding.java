/*
 * Binds the caption setting item layout. inflate builds it from the layout resource, and bind
 * finds the arrow icon and the text line by id and keeps them with the root. The root is a
 * RelativeLayout and also fills the lnMessageParent field, so that field and getRoot return the
 * same view. If a child is missing, bind throws a NullPointerException that names its resource.
 */
package com.tencent.wemeet.module.caption.databinding;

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

import com.tencent.wemeet.module.caption.R;

public final class WmCaptionSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout lnMessageParent;

  @NonNull
  public final TextView tvLine;

  private WmCaptionSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout lnMessageParent,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.lnMessageParent = lnMessageParent;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCaptionSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCaptionSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching is done by hand below. If
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.wm_caption_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCaptionSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the failing id for
    // the error message.
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the message parent. Nothing can be
      // missing at this step and id is left unchanged. A root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout lnMessageParent = (RelativeLayout) rootView;

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new WmCaptionSettingItemBinding((RelativeLayout) rootView, ivRightArrow,
          lnMessageParent, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
