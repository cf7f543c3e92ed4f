/*
 * Gives typed access to the six named views of the item_contacts_friend_list layout. inflate
 * builds the tree and hands its root to bind, and a tree inflated elsewhere can go straight to
 * bind. bind looks up each child by id in turn and stops at the first one that is absent. Only
 * when all six are found does the private constructor store them in final fields.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemContactsFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final ImageView headFrame;

  @NonNull
  public final ImageView medalLabel;

  @NonNull
  public final LinearLayout memberNameParent;

  @NonNull
  public final TextView tvName;

  private ItemContactsFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actFrame, @NonNull ImageView contactsItemHead,
      @NonNull ImageView headFrame, @NonNull ImageView medalLabel,
      @NonNull LinearLayout memberNameParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemHead = contactsItemHead;
    this.headFrame = headFrame;
    this.medalLabel = medalLabel;
    this.memberNameParent = memberNameParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when no container is known; the root then has no parent against which its layout
    // attributes can be resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed every time so that the call returns the new root rather than the parent. A
    // given parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.item_contacts_friend_list, parent, false);
    // Needs a non-null parent; a null parent together with true throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsFriendListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.actFrame;
      // findChildViewById searches beneath rootView, at any depth, and the result is cast to the
      // declared type on assignment. A view with a matching id but a different class fails here
      // with a ClassCastException.
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.headFrame;
      ImageView headFrame = ViewBindings.findChildViewById(rootView, id);
      if (headFrame == null) {
        break missingId;
      }

      id = R.id.medalLabel;
      ImageView medalLabel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabel == null) {
        break missingId;
      }

      id = R.id.memberNameParent;
      LinearLayout memberNameParent = ViewBindings.findChildViewById(rootView, id);
      if (memberNameParent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all six lookups have passed.
      return new ItemContactsFriendListBinding((LinearLayout) rootView, actFrame, contactsItemHead,
          headFrame, medalLabel, memberNameParent, tvName);
    }
    // Example: if contacts_item_head is missing, the search stops right after actFrame. id then
    // holds R.id.contacts_item_head, and headFrame through tv_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
