/*
 * Wraps one row of the wm_fragment_item_view layout, a RelativeLayout holding an ImageView
 * ivChecked and a TextView leftTitle. inflate builds the row, optionally adds it to a parent, then
 * hands the root to bind. bind looks up both children among the root's children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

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

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmFragmentItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView leftTitle;

  private WmFragmentItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView leftTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.leftTitle = leftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the row's root are dropped and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root, with the parent only supplying
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_fragment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentItemViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WmFragmentItemViewBinding((RelativeLayout) rootView, ivChecked, leftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
