/*
 * Provides typed access to the six named children of the item_contacts_team_corp_intro_info
 * layout, under a RelativeLayout root. inflate produces the tree and passes it to bind. bind looks
 * up item_desc, item_right_desc, item_title, iv_right, margin_line and margin_short_line in that
 * order. The private constructor then stores the results in final public fields, and the first
 * child that is missing ends the process with an exception.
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

public final class ItemContactsTeamCorpIntroInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemRightDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivRight;

  /**
   * This field and marginShortLine are typed as plain View, so their lookups accept a view of any
   * class.
   */
  @NonNull
  public final View marginLine;

  @NonNull
  public final View marginShortLine;

  private ItemContactsTeamCorpIntroInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDesc, @NonNull TextView itemRightDesc, @NonNull TextView itemTitle,
      @NonNull ImageView ivRight, @NonNull View marginLine, @NonNull View marginShortLine) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemRightDesc = itemRightDesc;
    this.itemTitle = itemTitle;
    this.ivRight = ivRight;
    this.marginLine = marginLine;
    this.marginShortLine = marginShortLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamCorpIntroInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamCorpIntroInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind needs. A parent, if given,
    // still provides the root's layout params.
    View root = inflater.inflate(R.layout.item_contacts_team_corp_intro_info, parent, false);
    // This branch needs a non-null parent; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamCorpIntroInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_right_desc;
      TextView itemRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemRightDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.margin_line;
      View marginLine = ViewBindings.findChildViewById(rootView, id);
      if (marginLine == null) {
        break missingId;
      }

      id = R.id.margin_short_line;
      View marginShortLine = ViewBindings.findChildViewById(rootView, id);
      if (marginShortLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, no matter which children were
      // found.
      return new ItemContactsTeamCorpIntroInfoBinding((RelativeLayout) rootView, itemDesc,
          itemRightDesc, itemTitle, ivRight, marginLine, marginShortLine);
    }
    // Example: if iv_right is absent, the first three lookups succeed and the two line lookups
    // never run. The message then reports the iv_right resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
