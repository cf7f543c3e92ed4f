/*
 * Binds the wm_mute_on_join_item layout, giving a check image plus primary and secondary title
 * text views under a ConstraintLayout root. inflate creates the tree without attaching, adds it to
 * the parent when asked, and passes it to bind. bind looks up the three children in order and
 * throws on the first one missing.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

/**
 * <pre>
 * ViewBinding实现类
 * </pre>
 */
public final class WmMuteOnJoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckImg;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  private WmMuteOnJoinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckImg, @NonNull TextView tvPrimaryTitle,
      @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.ivCheckImg = ivCheckImg;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMuteOnJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static WmMuteOnJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_mute_on_join_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMuteOnJoinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both the image and a title reports ivCheckImg.
      id = R.id.ivCheckImg;
      ImageView ivCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImg == null) {
        break missingId;
      }

      id = R.id.tvPrimaryTitle;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new WmMuteOnJoinItemBinding((ConstraintLayout) rootView, ivCheckImg, tvPrimaryTitle,
          tvSecondaryTitle);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
