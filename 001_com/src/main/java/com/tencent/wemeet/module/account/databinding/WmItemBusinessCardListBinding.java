/*
 * Keeps typed references to the ten views of the business card list item layout: two image views,
 * the avatar view, an inner ConstraintLayout and six text views. inflate creates the layout from
 * its resource and always passes the new root to bind. bind finds each required view under that
 * root by id, one after another, and returns a binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id in lookup order. getRoot
 * then returns the root that bind was given.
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
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

public final class WmItemBusinessCardListBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; the public fields are all
   * descendants found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBusinessCardDefault;

  @NonNull
  public final ImageView ivBusinessCardLabel;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardAvatar;

  @NonNull
  public final ConstraintLayout layoutItemInner;

  @NonNull
  public final TextView tvBusinessCardCompany;

  @NonNull
  public final TextView tvBusinessCardDefault;

  @NonNull
  public final TextView tvBusinessCardDelete;

  @NonNull
  public final TextView tvBusinessCardEdit;

  @NonNull
  public final TextView tvBusinessCardName;

  @NonNull
  public final TextView tvBusinessCardPosition;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found
   * non-null.
   */
  private WmItemBusinessCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBusinessCardDefault, @NonNull ImageView ivBusinessCardLabel,
      @NonNull BusinessCardAvatarView layoutBusinessCardAvatar,
      @NonNull ConstraintLayout layoutItemInner, @NonNull TextView tvBusinessCardCompany,
      @NonNull TextView tvBusinessCardDefault, @NonNull TextView tvBusinessCardDelete,
      @NonNull TextView tvBusinessCardEdit, @NonNull TextView tvBusinessCardName,
      @NonNull TextView tvBusinessCardPosition) {
    this.rootView = rootView;
    this.ivBusinessCardDefault = ivBusinessCardDefault;
    this.ivBusinessCardLabel = ivBusinessCardLabel;
    this.layoutBusinessCardAvatar = layoutBusinessCardAvatar;
    this.layoutItemInner = layoutItemInner;
    this.tvBusinessCardCompany = tvBusinessCardCompany;
    this.tvBusinessCardDefault = tvBusinessCardDefault;
    this.tvBusinessCardDelete = tvBusinessCardDelete;
    this.tvBusinessCardEdit = tvBusinessCardEdit;
    this.tvBusinessCardName = tvBusinessCardName;
    this.tvBusinessCardPosition = tvBusinessCardPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the
    // result is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself; any attaching happens in
    // the next step, and bind always works on that root.
    View root = inflater.inflate(R.layout.wm_item_business_card_list, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers asking
    // to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemBusinessCardListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that failed.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw. If,
    // say, both the label image and the delete text were missing, only the label image would be
    // reported, because it is looked up first.
    missingId: {
      id = R.id.ivBusinessCardDefault;
      ImageView ivBusinessCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDefault == null) {
        break missingId;
      }

      id = R.id.ivBusinessCardLabel;
      ImageView ivBusinessCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardLabel == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardAvatar;
      BusinessCardAvatarView layoutBusinessCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardAvatar == null) {
        break missingId;
      }

      id = R.id.layoutItemInner;
      ConstraintLayout layoutItemInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemInner == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardCompany;
      TextView tvBusinessCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDefault;
      TextView tvBusinessCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDefault == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDelete;
      TextView tvBusinessCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDelete == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardEdit;
      TextView tvBusinessCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardEdit == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardName;
      TextView tvBusinessCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardName == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardPosition;
      TextView tvBusinessCardPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardPosition == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after all ten lookups pass, so a root of another
      // type fails here with a ClassCastException.
      return new WmItemBusinessCardListBinding((ConstraintLayout) rootView, ivBusinessCardDefault,
          ivBusinessCardLabel, layoutBusinessCardAvatar, layoutItemInner, tvBusinessCardCompany,
          tvBusinessCardDefault, tvBusinessCardDelete, tvBusinessCardEdit, tvBusinessCardName,
          tvBusinessCardPosition);
    }
    // The full resource name, in package:type/entry form, says which id from the layout could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
