/*
 * Binds a corporate contact search row that has a selection checkbox, a divider image, an avatar
 * and a name text. The root ConstraintLayout serves both as getRoot() and as swipeContent. inflate
 * builds the row detached, adds it to parent on request, and then calls bind. bind checks
 * cbSelected, div2, ivAvatar and tvContactName in that order and throws on the first one that is
 * absent, naming it.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmSearchCorporateContactsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's cbSelected must be a CheckBox, because lookup results are cast on assignment.
   */
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView div2;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Not looked up; bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout swipeContent;

  @NonNull
  public final TextView tvContactName;

  private WmSearchCorporateContactsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull ImageView div2, @NonNull AvatarView ivAvatar,
      @NonNull ConstraintLayout swipeContent, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.div2 = div2;
    this.ivAvatar = ivAvatar;
    this.swipeContent = swipeContent;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSearchCorporateContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSearchCorporateContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, and a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.wm_search_corporate_contacts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSearchCorporateContactsListItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.div2;
      ImageView div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Because the root is cast here, a wrong root type shows up only after cbSelected, div2 and
      // ivAvatar are all found. tvContactName is still checked after this cast.
      ConstraintLayout swipeContent = (ConstraintLayout) rootView;

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      return new WmSearchCorporateContactsListItemBinding((ConstraintLayout) rootView, cbSelected,
          div2, ivAvatar, swipeContent, tvContactName);
    }
    // Example: if cbSelected exists but div2 is absent, id holds R.id.div2 at the break, and the
    // message names div2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
