/*
 * Exposes typed references to the five named children of the item_contacts_team_info_head layout,
 * whose root is a CardView. inflate builds the tree and passes it to bind. bind looks up
 * card_head_img, card_name, fl_name, tv_number and tv_role in that order. The private constructor
 * runs only when all five are present; otherwise the first missing id is reported in an exception.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sysarix.kuasheng.contacts.R;

public final class ItemContactsTeamInfoHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardHeadImg;

  @NonNull
  public final TextView cardName;

  /**
   * Typed as a flexbox library FlexboxLayout, so bind succeeds only if the view under fl_name is
   * of that class.
   */
  @NonNull
  public final FlexboxLayout flName;

  @NonNull
  public final TextView tvNumber;

  /**
   * The lookup for tv_role expects an ImageView; a view of another class under that id fails in
   * bind with a ClassCastException.
   */
  @NonNull
  public final ImageView tvRole;

  private ItemContactsTeamInfoHeadBinding(@NonNull CardView rootView,
      @NonNull ImageView cardHeadImg, @NonNull TextView cardName, @NonNull FlexboxLayout flName,
      @NonNull TextView tvNumber, @NonNull ImageView tvRole) {
    this.rootView = rootView;
    this.cardHeadImg = cardHeadImg;
    this.cardName = cardName;
    this.flName = flName;
    this.tvNumber = tvNumber;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied, since no container
    // provides layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the new CardView root rather than the parent. A given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_contacts_team_info_head, parent, false);
    // Needs a non-null parent; true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamInfoHeadBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.card_head_img;
      ImageView cardHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (cardHeadImg == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FlexboxLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_role;
      ImageView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a CardView or a subclass of it, or this cast throws after all five
      // lookups pass.
      return new ItemContactsTeamInfoHeadBinding((CardView) rootView, cardHeadImg, cardName, flName,
          tvNumber, tvRole);
    }
    // Example: if card_name is missing, only card_head_img has been found. id holds
    // R.id.card_name, and fl_name, tv_number and tv_role are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
