/*
 * Collects typed references to the ten named children of the item_contacts_team layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind looks up cb_select through tv_role
 * in a fixed order and breaks to the error path at the first view that is absent. Otherwise it
 * hands all ten to the private constructor. Callers then read the public final fields directly and
 * place the RelativeLayout from getRoot in a container.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

/**
 * Every field is final and non-null once the holder is built, so reading a view again needs no new
 * lookup.
 */
public final class ItemContactsTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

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
  public final RelativeLayout headLayout;

  /**
   * Typed as a plain View, so a view of any class with the margin_divider id passes the lookup.
   */
  @NonNull
  public final View marginDivider;

  /**
   * The lookup for tv_role expects an ImageView; a view of any other class under that id fails
   * with a ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvRole;

  private ItemContactsTeamBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView contactsItemDesc, @NonNull ImageView contactsItemHead,
      @NonNull TextView contactsItemName, @NonNull LinearLayout contactsItemNameLayout,
      @NonNull TextView contactsItemNameSecond, @NonNull TextView contactsItemRight,
      @NonNull RelativeLayout headLayout, @NonNull View marginDivider,
      @NonNull ImageView tvRole) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.contactsItemDesc = contactsItemDesc;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.contactsItemNameSecond = contactsItemNameSecond;
    this.contactsItemRight = contactsItemRight;
    this.headLayout = headLayout;
    this.marginDivider = marginDivider;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the layout attributes
    // on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the new root and not the parent. The
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_contacts_team, parent, false);
    // true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // Each found view is cast to its declared type on assignment. A wrong widget class under an
      // id fails at that lookup, not later.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.contacts_item_desc;
      TextView contactsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemDesc == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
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

      id = R.id.tv_role;
      ImageView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root class throws a ClassCastException
      // even after all ten views are found.
      return new ItemContactsTeamBinding((RelativeLayout) rootView, cbSelect, contactsItemDesc,
          contactsItemHead, contactsItemName, contactsItemNameLayout, contactsItemNameSecond,
          contactsItemRight, headLayout, marginDivider, tvRole);
    }
    // Example: if cb_select and contacts_item_desc exist but contacts_item_head does not, id holds
    // R.id.contacts_item_head. The other seven lookups are skipped, and the thrown message names
    // only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
