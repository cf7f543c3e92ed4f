/*
 * Binds a list-item layout whose root is a ConstraintLayout and holds a checkbox, an arrow image,
 * a subtitle and a title. Both inflate paths end in bind, which requires all four children and
 * throws on the first one it cannot find. The returned binding holds fixed references and does no
 * further lookups, so a caller can keep it alongside the item view and reuse it whenever that view
 * is rebound.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmLinkedinMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor, so bind's checks always run before a binding exists.
   */
  private WmLinkedinMenuListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbBtn, @NonNull ImageView ivArrowRight, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBtn = cbBtn;
    this.ivArrowRight = ivArrowRight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLinkedinMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's layout params are not generated for a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLinkedinMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params for the row while leaving
    // attachment to the caller. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_linkedin_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLinkedinMenuListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cbBtn, ivArrowRight, tvSubtitle, tvTitle. A row lacking only
    // tvTitle passes the first three checks and then breaks out with id set to R.id.tvTitle.
    missingId: {
      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new WmLinkedinMenuListItemBinding((ConstraintLayout) rootView, cbBtn, ivArrowRight,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
