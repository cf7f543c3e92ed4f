/*
 * Binds a list-item layout, item_binder_add_frequent_contacts_list, whose root is a RelativeLayout
 * holding an ImageView and a TextView. inflate creates and optionally attaches the item view and
 * then calls bind, which finds contacts_item_head and then contacts_item_name, and throws an
 * exception naming the first one absent.
 */
package com.sysarix.kuasheng.contacts.databinding;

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

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderAddFrequentContactsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView found under contacts_item_head.
   */
  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final TextView contactsItemName;

  private ItemBinderAddFrequentContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contactsItemHead, @NonNull TextView contactsItemName) {
    this.rootView = rootView;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderAddFrequentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderAddFrequentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent, such as the list the item goes into, lets the root get that parent's
    // layout params while attachToRoot stays false.
    View root = inflater.inflate(R.layout.item_binder_add_frequent_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderAddFrequentContactsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that a failed lookup can be reported by name after the
      // block.
      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.contacts_item_name;
      // Assigning to TextView casts the generic result; a view of another type under
      // contacts_item_name throws ClassCastException.
      TextView contactsItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemName == null) {
        break missingId;
      }

      // The cast requires the item root to be a RelativeLayout.
      return new ItemBinderAddFrequentContactsListBinding((RelativeLayout) rootView,
          contactsItemHead, contactsItemName);
    }
    // Example: if contacts_item_head is found but contacts_item_name is not, id still holds
    // contacts_item_name, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
