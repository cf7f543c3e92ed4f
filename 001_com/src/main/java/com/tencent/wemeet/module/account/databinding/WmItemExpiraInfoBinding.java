/*
 * Keeps typed references to the four text views of the expire info item layout. inflate creates
 * the layout and passes its root to bind, which looks up each text view by id. bind returns a
 * binding only if all four are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmItemExpiraInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpireItemDate;

  @NonNull
  public final TextView tvExpireItemPayMonthly;

  @NonNull
  public final TextView tvExpireItemPersonNum;

  @NonNull
  public final TextView tvExpireItemTitle;

  private WmItemExpiraInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpireItemDate, @NonNull TextView tvExpireItemPayMonthly,
      @NonNull TextView tvExpireItemPersonNum, @NonNull TextView tvExpireItemTitle) {
    this.rootView = rootView;
    this.tvExpireItemDate = tvExpireItemDate;
    this.tvExpireItemPayMonthly = tvExpireItemPayMonthly;
    this.tvExpireItemPersonNum = tvExpireItemPersonNum;
    this.tvExpireItemTitle = tvExpireItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemExpiraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemExpiraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; when attachToParent is true, the
    // root is added afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_item_expira_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemExpiraInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return; id still holds the failed
    // lookup's id, and the throw below uses it.
    missingId: {
      id = R.id.tvExpireItemDate;
      TextView tvExpireItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireItemDate == null) {
        break missingId;
      }

      id = R.id.tvExpireItemPayMonthly;
      TextView tvExpireItemPayMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireItemPayMonthly == null) {
        break missingId;
      }

      id = R.id.tvExpireItemPersonNum;
      TextView tvExpireItemPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireItemPersonNum == null) {
        break missingId;
      }

      id = R.id.tvExpireItemTitle;
      TextView tvExpireItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireItemTitle == null) {
        break missingId;
      }

      // The cast is tried only after all four views are found; a root of another type throws a
      // ClassCastException here.
      return new WmItemExpiraInfoBinding((ConstraintLayout) rootView, tvExpireItemDate,
          tvExpireItemPayMonthly, tvExpireItemPersonNum, tvExpireItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
