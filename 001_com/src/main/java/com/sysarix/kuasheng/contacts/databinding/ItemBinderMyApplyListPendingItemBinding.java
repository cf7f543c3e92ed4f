/*
 * Binds the five required child views of the item_binder_my_apply_list_pending_item layout under a
 * FrameLayout root. The inflate overloads inflate that layout and pass its root to bind, which
 * checks each child in turn and fails on the first one it cannot find. Once built, the object is a
 * fixed set of references, and getRoot returns the same FrameLayout the lookups searched.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderMyApplyListPendingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final TextView tvCorpTeamInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View waterView;

  private ItemBinderMyApplyListPendingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contactsItemHead, @NonNull TextView tvCorpTeamInfo,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull View waterView) {
    this.rootView = rootView;
    this.contactsItemHead = contactsItemHead;
    this.tvCorpTeamInfo = tvCorpTeamInfo;
    this.tvName = tvName;
    this.tvState = tvState;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderMyApplyListPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderMyApplyListPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at this point; the root is added to it afterwards, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_my_apply_list_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderMyApplyListPendingItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Example: with both tv_state and waterView absent, the loop stops at tv_state, and only that
    // id is named.
    missingId: {
      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.tv_corp_team_info;
      TextView tvCorpTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpTeamInfo == null) {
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

      id = R.id.waterView;
      // waterView is declared as a plain View, so any view type under this id passes; only its
      // absence fails.
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemBinderMyApplyListPendingItemBinding((FrameLayout) rootView, contactsItemHead,
          tvCorpTeamInfo, tvName, tvState, waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
