/*
 * Binds a contact search result row that has an avatar, a selection-state icon, and department and
 * name texts. The root ConstraintLayout is exposed twice, as getRoot() and as swipeContent.
 * inflate creates the row detached and optionally attaches it before calling bind. bind looks up
 * four children in a fixed order and stops at the first missing one, and the exception names that
 * id. A root that is not a ConstraintLayout instead fails with ClassCastException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmSearchContactsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * The same object as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout swipeContent;

  @NonNull
  public final TextView tvSearchContactsDepartment;

  @NonNull
  public final TextView tvSearchContactsName;

  private WmSearchContactsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivSelectState,
      @NonNull ConstraintLayout swipeContent, @NonNull TextView tvSearchContactsDepartment,
      @NonNull TextView tvSearchContactsName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelectState = ivSelectState;
    this.swipeContent = swipeContent;
    this.tvSearchContactsDepartment = tvSearchContactsDepartment;
    this.tvSearchContactsName = tvSearchContactsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSearchContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent layout params, for the caller to add to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSearchContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only shapes the layout params; the addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.wm_search_contacts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSearchContactsListItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root of the wrong type is detected only after
      // ivAvatar and ivSelectState are found, and if either of them is missing, the missing-view
      // error comes first.
      ConstraintLayout swipeContent = (ConstraintLayout) rootView;

      // Example: if tvSearchContactsDepartment is absent, id is set to its value just before the
      // null check, so the message names the department view even when tvSearchContactsName is
      // also missing.
      id = R.id.tvSearchContactsDepartment;
      TextView tvSearchContactsDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContactsDepartment == null) {
        break missingId;
      }

      id = R.id.tvSearchContactsName;
      TextView tvSearchContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContactsName == null) {
        break missingId;
      }

      // rootView and swipeContent receive the same ConstraintLayout.
      return new WmSearchContactsListItemBinding((ConstraintLayout) rootView, ivAvatar,
          ivSelectState, swipeContent, tvSearchContactsDepartment, tvSearchContactsName);
    }
    // Reached only through a break, so id is the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
