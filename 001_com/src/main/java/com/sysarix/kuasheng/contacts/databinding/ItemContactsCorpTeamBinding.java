/*
 * Binds six required children of the item_contacts_corp_team layout under a RelativeLayout root.
 * The inflate overloads inflate the layout and pass its root to bind; bind checks iv_head,
 * ll_content, tv_desc, tv_name, tv_number and tv_role in that order. It returns an object only
 * when all six exist and throws for the first one that does not.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemContactsCorpTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView tvRole;

  /**
   * Private, so callers can obtain an instance only through inflate or bind and never with a null
   * child.
   */
  private ItemContactsCorpTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull ImageView tvRole) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsCorpTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsCorpTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView later keeps bind working on this item's root rather
    // than on parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_contacts_corp_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsCorpTeamBinding bind(@NonNull View rootView) {

    int id;
    // Stops at the first absent child. Example: if only tv_number is absent, the first four
    // lookups succeed, id holds R.id.tv_number at the break, and tv_role is never looked up.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_role;
      // tv_role is bound as an ImageView; a view of another type under that id makes this
      // assignment throw ClassCastException.
      ImageView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new ItemContactsCorpTeamBinding((RelativeLayout) rootView, ivHead, llContent, tvDesc,
          tvName, tvNumber, tvRole);
    }
    // The id left from the failed lookup is turned into its full resource name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
