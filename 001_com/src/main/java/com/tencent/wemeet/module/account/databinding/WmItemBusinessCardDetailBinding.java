/*
 * Binds one business card detail row: a ConstraintLayout holding an icon, a title and a content
 * text. Either inflate overload creates the row and hands its root to bind. bind finds each child
 * by id in turn, returns the filled binding when all three exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.account.databinding;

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

import com.tencent.wemeet.module.account.R;

public final class WmItemBusinessCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBusinessCardDetailItemIcon;

  @NonNull
  public final TextView tvBusinessCardDetailItemContent;

  @NonNull
  public final TextView tvBusinessCardDetailItemTitle;

  private WmItemBusinessCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusinessCardDetailItemIcon,
      @NonNull TextView tvBusinessCardDetailItemContent,
      @NonNull TextView tvBusinessCardDetailItemTitle) {
    this.rootView = rootView;
    this.ivBusinessCardDetailItemIcon = ivBusinessCardDetailItemIcon;
    this.tvBusinessCardDetailItemContent = tvBusinessCardDetailItemContent;
    this.tvBusinessCardDetailItemTitle = tvBusinessCardDetailItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and without parent layout params. A caller that
    // places it in a list or container must supply those itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemBusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row layout params that fit that parent without
    // adding it. Adding is done by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_item_business_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemBusinessCardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id tracks the lookup in progress. If the icon is found but tvBusinessCardDetailItemContent
    // returns null, the break leaves id set to that content id, and the title lookup is skipped.
    missingId: {
      id = R.id.ivBusinessCardDetailItemIcon;
      ImageView ivBusinessCardDetailItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailItemIcon == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailItemContent;
      TextView tvBusinessCardDetailItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailItemContent == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailItemTitle;
      TextView tvBusinessCardDetailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailItemTitle == null) {
        break missingId;
      }

      // This cast needs the row root to be a ConstraintLayout. Another root type throws
      // ClassCastException rather than the missing-view exception.
      return new WmItemBusinessCardDetailBinding((ConstraintLayout) rootView,
          ivBusinessCardDetailItemIcon, tvBusinessCardDetailItemContent,
          tvBusinessCardDetailItemTitle);
    }
    // getResourceName converts the saved id into its package:id/entry name, so the thrown message
    // identifies which of the three views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
