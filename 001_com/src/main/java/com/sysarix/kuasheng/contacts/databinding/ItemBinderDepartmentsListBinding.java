/*
 * Binds the departments-list row layout to typed view references. inflate builds the tree from
 * R.layout.item_binder_departments_list and passes its root to bind. bind resolves sixteen
 * required children by id in a fixed order and stores them in final fields with the root. The
 * constructor is private, so a binding exists only after bind has found every view; any absent id
 * ends the lookup and throws instead. getRoot returns the LinearLayout root for the caller to
 * place in a list or container.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderDepartmentsListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactRight;

  @NonNull
  public final RelativeLayout contactRightCommon;

  @NonNull
  public final TextView contactsItemDesc;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final TextView contactsItemName;

  @NonNull
  public final LinearLayout contactsItemNameLayout;

  @NonNull
  public final TextView contactsItemNameSecond;

  @NonNull
  public final TextView contactsItemRight;

  @NonNull
  public final TextView contactsItemRightCommon;

  @NonNull
  public final View divider;

  @NonNull
  public final View fullDivider;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView tvDepInfo;

  @NonNull
  public final TextView tvDepInfoCover;

  @NonNull
  public final TextView tvOwnerName;

  private ItemBinderDepartmentsListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactRight, @NonNull RelativeLayout contactRightCommon,
      @NonNull TextView contactsItemDesc, @NonNull ImageView contactsItemHead,
      @NonNull TextView contactsItemName, @NonNull LinearLayout contactsItemNameLayout,
      @NonNull TextView contactsItemNameSecond, @NonNull TextView contactsItemRight,
      @NonNull TextView contactsItemRightCommon, @NonNull View divider, @NonNull View fullDivider,
      @NonNull RelativeLayout headLayout, @NonNull ScrollView sl, @NonNull TextView tvDepInfo,
      @NonNull TextView tvDepInfoCover, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.contactRight = contactRight;
    this.contactRightCommon = contactRightCommon;
    this.contactsItemDesc = contactsItemDesc;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.contactsItemNameSecond = contactsItemNameSecond;
    this.contactsItemRight = contactsItemRight;
    this.contactsItemRightCommon = contactsItemRightCommon;
    this.divider = divider;
    this.fullDivider = fullDivider;
    this.headLayout = headLayout;
    this.sl = sl;
    this.tvDepInfo = tvDepInfo;
    this.tvDepInfoCover = tvDepInfoCover;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderDepartmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is attached
    // nowhere; the caller adds it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderDepartmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false. This
    // keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_binder_departments_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderDepartmentsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still set to the
    // view it was looking for. After the block, the only path is the exception.
    missingId: {
      // Lookups run in the order listed, so when several views are missing the error names the
      // earliest one. With contact_right and tv_ownerName both absent, contact_right is reported.
      id = R.id.contact_right;
      RelativeLayout contactRight = ViewBindings.findChildViewById(rootView, id);
      if (contactRight == null) {
        break missingId;
      }

      id = R.id.contact_right_common;
      RelativeLayout contactRightCommon = ViewBindings.findChildViewById(rootView, id);
      if (contactRightCommon == null) {
        break missingId;
      }

      id = R.id.contacts_item_desc;
      TextView contactsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemDesc == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      // The found view is cast to ImageView on assignment, so a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contacts_item_name_second;
      TextView contactsItemNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemNameSecond == null) {
        break missingId;
      }

      id = R.id.contacts_item_right;
      TextView contactsItemRight = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemRight == null) {
        break missingId;
      }

      id = R.id.contacts_item_right_common;
      TextView contactsItemRightCommon = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemRightCommon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.sl;
      ScrollView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_dep_info;
      TextView tvDepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepInfo == null) {
        break missingId;
      }

      id = R.id.tv_dep_info_cover;
      TextView tvDepInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvDepInfoCover == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all sixteen references are non-null and the
      // constructor below can run.
      id = R.id.tv_ownerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemBinderDepartmentsListBinding((LinearLayout) rootView, contactRight,
          contactRightCommon, contactsItemDesc, contactsItemHead, contactsItemName,
          contactsItemNameLayout, contactsItemNameSecond, contactsItemRight, contactsItemRightCommon,
          divider, fullDivider, headLayout, sl, tvDepInfo, tvDepInfoCover, tvOwnerName);
    }
    // id is definitely assigned here because every break follows an assignment. getResourceName
    // turns it into the full package, type and entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
