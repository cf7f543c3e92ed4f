/*
 * Wraps the item_sel_contacts_item layout, a RelativeLayout contact row, in typed fields. These
 * cover a masked head image inside a frame, two overlay frame images and a medal icon, and select,
 * cancel and role icons. They also include name, owner, department and entry/resign text, plus a
 * work-status view with a work content line. Both inflate overloads end in bind, which looks up
 * seventeen children in a fixed order and throws on the first one absent. Any returned binding
 * therefore has every field non-null, and all fields are final, so it stays tied to one inflated
 * row.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public final class ItemSelContactsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final FrameLayout flHead;

  /**
   * Typed as MaskImageView rather than a plain ImageView, unlike imgHead in the department row
   * binding.
   */
  @NonNull
  public final MaskImageView imgHead;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameMedalIcon;

  /**
   * This is the same object as rootView: bind takes it by casting the root, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rootSelectView;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEntryAndResignAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemSelContactsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actFrame,
      @NonNull FrameLayout flHead, @NonNull MaskImageView imgHead, @NonNull ImageView imgSelect,
      @NonNull ImageView ivCancel, @NonNull ImageView ivRole, @NonNull ImageView ivWorkContent,
      @NonNull ImageView metalFrame, @NonNull LinearLayout nameLayout,
      @NonNull ImageView nameMedalIcon, @NonNull RelativeLayout rootSelectView,
      @NonNull TextView tvDepartment, @NonNull TextView tvEntryAndResignAmount,
      @NonNull TextView tvName, @NonNull TextView tvOwnerName, @NonNull TextView tvWorkContent,
      @NonNull WorkStatusView viewWorkStatus, @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.imgSelect = imgSelect;
    this.ivCancel = ivCancel;
    this.ivRole = ivRole;
    this.ivWorkContent = ivWorkContent;
    this.metalFrame = metalFrame;
    this.nameLayout = nameLayout;
    this.nameMedalIcon = nameMedalIcon;
    this.rootSelectView = rootSelectView;
    this.tvDepartment = tvDepartment;
    this.tvEntryAndResignAmount = tvEntryAndResignAmount;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
    this.tvWorkContent = tvWorkContent;
    this.viewWorkStatus = viewWorkStatus;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it by hand below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a null result breaks out with id pointing at that
    // child. Only a run where all seventeen are found reaches the return. For example, a layout
    // lacking tv_ownerName throws naming tv_ownerName after thirteen successful lookups.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.img_head;
      MaskImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_work_content;
      ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkContent == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_medal_icon;
      ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameMedalIcon == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById searches only below rootView, so the root is taken by
      // casting and must be a RelativeLayout. Because this cast sits after ten lookups, a wrongly
      // typed root throws ClassCastException only once those have succeeded.
      RelativeLayout rootSelectView = (RelativeLayout) rootView;

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_entry_and_resign_amount;
      TextView tvEntryAndResignAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryAndResignAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ownerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // The cast of the same root here repeats the one above, so it cannot fail once that one
      // passed.
      return new ItemSelContactsItemBinding((RelativeLayout) rootView, actFrame, flHead, imgHead,
          imgSelect, ivCancel, ivRole, ivWorkContent, metalFrame, nameLayout, nameMedalIcon,
          rootSelectView, tvDepartment, tvEntryAndResignAmount, tvName, tvOwnerName, tvWorkContent,
          viewWorkStatus, workRootContent);
    }
    // Resolves the id left by the failed lookup into its full package:type/name resource name, so
    // the message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
