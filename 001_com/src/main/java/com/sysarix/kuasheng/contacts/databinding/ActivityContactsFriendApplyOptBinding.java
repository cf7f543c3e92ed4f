/*
 * Binds the screen for acting on a friend application. Under a LinearLayout root it holds an
 * action bar, a head image, an add-friend label, and labels for apply info, number, position,
 * department and name. inflate creates the layout and bind resolves the eight ids in a fixed
 * order. A binding is built only when all eight are found. Otherwise bind throws with the resource
 * name of the first id not found.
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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsFriendApplyOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final ImageView contactsItemHead;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvApplyNumber;

  @NonNull
  public final TextView tvApplyPosition;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvName;

  private ActivityContactsFriendApplyOptBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull ImageView contactsItemHead,
      @NonNull TextView tvAddFriend, @NonNull TextView tvApplyInfo,
      @NonNull TextView tvApplyNumber, @NonNull TextView tvApplyPosition,
      @NonNull TextView tvDepartmentName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contactsItemHead = contactsItemHead;
    this.tvAddFriend = tvAddFriend;
    this.tvApplyInfo = tvApplyInfo;
    this.tvApplyNumber = tvApplyNumber;
    this.tvApplyPosition = tvApplyPosition;
    this.tvDepartmentName = tvDepartmentName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsFriendApplyOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsFriendApplyOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always returns the layout root here. When attachToParent is true, the addView
    // below adds it as the parent's last child.
    View root = inflater.inflate(R.layout.activity_contacts_friend_apply_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsFriendApplyOptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each check breaks out of this labeled block on a null result. The constructor call at the
    // end is reached only after all eight lookups have returned views.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      ImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_apply_number;
      TextView tvApplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNumber == null) {
        break missingId;
      }

      id = R.id.tv_apply_position;
      TextView tvApplyPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPosition == null) {
        break missingId;
      }

      // This id is spelled tv_departmentName in the resources, so the field name tvDepartmentName
      // follows that spelling.
      id = R.id.tv_departmentName;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout resource must declare a LinearLayout root.
      // The arguments follow the constructor's parameter order, which is the order of the id
      // lookups.
      return new ActivityContactsFriendApplyOptBinding((LinearLayout) rootView, actionBar,
          contactsItemHead, tvAddFriend, tvApplyInfo, tvApplyNumber, tvApplyPosition,
          tvDepartmentName, tvName);
    }
    // id is left at the last lookup attempted. For example, if only tv_name is absent, every
    // earlier check passes, id is R.id.tv_name, and the message ends with "id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
