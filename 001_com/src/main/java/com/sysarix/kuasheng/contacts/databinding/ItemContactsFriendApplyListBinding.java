/*
 * Holds typed references to the views of the item_contacts_friend_apply_list layout, so callers
 * never look up these ids themselves. Either inflate overload builds the view tree and passes its
 * root to bind. A caller that already has an inflated tree can call bind directly. bind looks up
 * nine children by id in a fixed order and constructs the holder only when every one is found.
 * Each public field is final and set once by the private constructor, so a finished instance
 * always points at a complete set of views.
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

import com.sysarix.kuasheng.contacts.R;

/**
 * An instance exists only after bind has found all nine views, so no field is ever null once it is
 * built.
 */
public final class ItemContactsFriendApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final FrameLayout contactsItemHeadParent;

  @NonNull
  public final ImageView headFrame;

  @NonNull
  public final ImageView medalLabel;

  @NonNull
  public final LinearLayout memberNameParent;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so the lookups and null checks in bind are the only way to get an instance.
   */
  private ItemContactsFriendApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actFrame, @NonNull ImageView contactsItemHead,
      @NonNull FrameLayout contactsItemHeadParent, @NonNull ImageView headFrame,
      @NonNull ImageView medalLabel, @NonNull LinearLayout memberNameParent,
      @NonNull TextView tvApplyInfo, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemHeadParent = contactsItemHeadParent;
    this.headFrame = headFrame;
    this.medalLabel = medalLabel;
    this.memberNameParent = memberNameParent;
    this.tvApplyInfo = tvApplyInfo;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsFriendApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFriendApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because with true the inflater would return the parent instead
    // of the new root, and bind needs the root. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_contacts_friend_apply_list, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsFriendApplyListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.contacts_item_head_parent;
      FrameLayout contactsItemHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHeadParent == null) {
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

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout. Any other root class
      // fails here with a ClassCastException, even after every lookup has passed.
      return new ItemContactsFriendApplyListBinding((LinearLayout) rootView, actFrame,
          contactsItemHead, contactsItemHeadParent, headFrame, medalLabel, memberNameParent,
          tvApplyInfo, tvName, tvState);
    }
    // Example: if actFrame through tv_apply_info are found but tv_name is not, id still holds
    // R.id.tv_name. The message then ends with that id's full resource name, in the form
    // package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
