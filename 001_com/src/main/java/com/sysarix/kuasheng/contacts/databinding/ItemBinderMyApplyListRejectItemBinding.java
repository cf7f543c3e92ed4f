/*
 * Binds the seven required child views of the item_binder_my_apply_list_reject_item layout, whose
 * root is a RelativeLayout. Inflation and binding follow the same path as the other item bindings:
 * inflate produces the layout's root and hands it to bind. bind searches that root's children in
 * declaration order and either returns a fully populated object or throws for the first missing
 * id. Callers read the public fields directly; getRoot gives the RelativeLayout to place in a list
 * or container.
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

public final class ItemBinderMyApplyListRejectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rejectContactsItemHead;

  @NonNull
  public final TextView rejectLabel;

  @NonNull
  public final TextView rejectName;

  @NonNull
  public final TextView rejectReason;

  @NonNull
  public final TextView tvJoinTeamReason;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final LinearLayout waterView;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ItemBinderMyApplyListRejectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rejectContactsItemHead, @NonNull TextView rejectLabel,
      @NonNull TextView rejectName, @NonNull TextView rejectReason,
      @NonNull TextView tvJoinTeamReason, @NonNull TextView tvTeamName,
      @NonNull LinearLayout waterView) {
    this.rootView = rootView;
    this.rejectContactsItemHead = rejectContactsItemHead;
    this.rejectLabel = rejectLabel;
    this.rejectName = rejectName;
    this.rejectReason = rejectReason;
    this.tvJoinTeamReason = tvJoinTeamReason;
    this.tvTeamName = tvTeamName;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderMyApplyListRejectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderMyApplyListRejectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding always wraps the item's
    // root even when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_binder_my_apply_list_reject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderMyApplyListRejectItemBinding bind(@NonNull View rootView) {

    int id;
    // id is overwritten before each lookup and read only after a break, so the exception always
    // names the child whose lookup returned null.
    missingId: {
      id = R.id.reject_contacts_item_head;
      ImageView rejectContactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (rejectContactsItemHead == null) {
        break missingId;
      }

      id = R.id.reject_label;
      TextView rejectLabel = ViewBindings.findChildViewById(rootView, id);
      if (rejectLabel == null) {
        break missingId;
      }

      id = R.id.reject_name;
      TextView rejectName = ViewBindings.findChildViewById(rootView, id);
      if (rejectName == null) {
        break missingId;
      }

      id = R.id.reject_reason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.tv_join_team_reason;
      TextView tvJoinTeamReason = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamReason == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.waterView;
      // Here waterView is typed as LinearLayout: if the view with this id has another type, the
      // assignment throws ClassCastException rather than reaching the missing-id path.
      LinearLayout waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      return new ItemBinderMyApplyListRejectItemBinding((RelativeLayout) rootView,
          rejectContactsItemHead, rejectLabel, rejectName, rejectReason, tvJoinTeamReason,
          tvTeamName, waterView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the layout child rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
