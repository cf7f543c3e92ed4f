/*
 * Gives typed access to the nine required child views of the item_binder_frequent_contacts_list
 * layout, so callers reach them without repeated lookups. Both inflate methods end in bind, and a
 * caller holding an already inflated view can call bind directly. bind looks up the children in a
 * fixed order and builds the object only when all are found; otherwise it throws, naming the first
 * absent id. The object only stores references, so every field points into the tree that getRoot
 * returns.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderFrequentContactsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final MaskImageView contactsItemHead;

  @NonNull
  public final TextView contactsItemName;

  @NonNull
  public final LinearLayout contactsItemNameLayout;

  @NonNull
  public final View fullDivider;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final ImageView nameMedalIcon;

  /**
   * Private so that instances come only from bind, which has already checked that none of the nine
   * child views is null.
   */
  private ItemBinderFrequentContactsListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actFrame, @NonNull MaskImageView contactsItemHead,
      @NonNull TextView contactsItemName, @NonNull LinearLayout contactsItemNameLayout,
      @NonNull View fullDivider, @NonNull RelativeLayout headLayout, @NonNull View marginDivider,
      @NonNull ImageView metalFrame, @NonNull ImageView nameMedalIcon) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.fullDivider = fullDivider;
    this.headLayout = headLayout;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.nameMedalIcon = nameMedalIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderFrequentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached, so the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderFrequentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and attaches afterwards, so bind receives the layout's
    // own root rather than the parent. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_binder_frequent_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderFrequentContactsListBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup writes its resource id into id before breaking out on a null result, so the code
    // after this block knows which id failed. Only the first missing view in this order is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      MaskImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.contacts_item_name;
      TextView contactsItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemName == null) {
        break missingId;
      }

      id = R.id.contacts_item_name_layout;
      LinearLayout contactsItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemNameLayout == null) {
        break missingId;
      }

      id = R.id.full_divider;
      View fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.name_medal_icon;
      ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameMedalIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new ItemBinderFrequentContactsListBinding((FrameLayout) rootView, actFrame,
          contactsItemHead, contactsItemName, contactsItemNameLayout, fullDivider, headLayout,
          marginDivider, metalFrame, nameMedalIcon);
    }
    // Reached only through a break. Example: if contacts_item_name is absent, id still holds
    // R.id.contacts_item_name, so the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
