/*
 * Binds the contacts-list row layout to typed view references. inflate builds the tree from
 * R.layout.item_binder_contacts_list and passes its root to bind. bind looks up seven required
 * children by id and keeps them in final fields beside the root. bind either returns a binding
 * with every view present or throws, so no field is ever null.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderContactsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskImageView contactsItemHead;

  @NonNull
  public final TextView contactsItemName;

  @NonNull
  public final LinearLayout contactsItemNameLayout;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final View largeMarginDivider;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final ImageView tvRole;

  private ItemBinderContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView contactsItemHead, @NonNull TextView contactsItemName,
      @NonNull LinearLayout contactsItemNameLayout, @NonNull FrameLayout headLayout,
      @NonNull View largeMarginDivider, @NonNull View marginDivider, @NonNull ImageView tvRole) {
    this.rootView = rootView;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.headLayout = headLayout;
    this.largeMarginDivider = largeMarginDivider;
    this.marginDivider = marginDivider;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the inflated root,
    // not the parent, stays the returned view.
    View root = inflater.inflate(R.layout.item_binder_contacts_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderContactsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view in
    // this order. If both contacts_item_head and tv_role are absent, the error names
    // contacts_item_head.
    missingId: {
      id = R.id.contacts_item_head;
      // A view with this id but another class makes the assignment throw ClassCastException rather
      // than take the missing-id path.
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

      id = R.id.head_layout;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.large_margin_divider;
      View largeMarginDivider = ViewBindings.findChildViewById(rootView, id);
      if (largeMarginDivider == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ImageView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemBinderContactsListBinding((LinearLayout) rootView, contactsItemHead,
          contactsItemName, contactsItemNameLayout, headLayout, largeMarginDivider, marginDivider,
          tvRole);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
