/*
 * Wraps one inflated item_forward_item row, a RelativeLayout, and keeps direct references to its
 * views so callers need not search for them again. Both inflate overloads lead to bind. bind looks
 * up fifteen children by id in a fixed order and builds the holder only when every one is present.
 * If one is missing, it throws and names the first id that was missing. The root also serves as
 * rootSelectView, so those two fields point at one object.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemForwardItemBinding implements ViewBinding {
  /**
   * This is the root of the row. It is kept private and reached only through getRoot, which
   * returns this same instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final MaskImageView imgHead;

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
   * This field is not looked up by id. bind assigns the root view itself here, so this field and
   * getRoot refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootSelectView;

  @NonNull
  public final TextView tvDepartment;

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

  /**
   * The constructor is private, so bind is the only way to build an instance. It receives views
   * that bind has already checked for null and stores them unchanged.
   */
  private ItemForwardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actFrame,
      @NonNull View bottomLine, @NonNull FrameLayout flHead, @NonNull MaskImageView imgHead,
      @NonNull ImageView ivRole, @NonNull ImageView ivWorkContent, @NonNull ImageView metalFrame,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
      @NonNull RelativeLayout rootSelectView, @NonNull TextView tvDepartment,
      @NonNull TextView tvName, @NonNull TextView tvOwnerName, @NonNull TextView tvWorkContent,
      @NonNull WorkStatusView viewWorkStatus, @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.bottomLine = bottomLine;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.ivRole = ivRole;
    this.ivWorkContent = ivWorkContent;
    this.metalFrame = metalFrame;
    this.nameLayout = nameLayout;
    this.nameMedalIcon = nameMedalIcon;
    this.rootSelectView = rootSelectView;
    this.tvDepartment = tvDepartment;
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

  /**
   * This overload inflates with no parent and does not attach. The returned root is detached, and
   * its layout parameters are not resolved against any container until the caller adds it.
   */
  @NonNull
  public static ItemForwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters can be built for it.
   * Attaching is left to the explicit addView below, so it happens once and only when asked. When
   * attachToParent is true, the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemForwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds every required id among its descendants, since
   * the casts below throw ClassCastException otherwise.
   */
  @NonNull
  public static ItemForwardItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.actFrame;
      // Each lookup searches the root's subtree by id and returns null, not an exception, when
      // nothing matches. The check that follows turns that null into a jump out of the block.
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      // This cast sits between lookups, so a root of the wrong type fails here only after the
      // first nine children were found.
      RelativeLayout rootSelectView = (RelativeLayout) rootView;

      // Checks run in this fixed order. If both tv_department and tv_name are missing, only
      // tv_department is reported, because its check comes first.
      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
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

      // This line is reached only when all fifteen lookups succeed. The root is passed twice, once
      // as the private root and once as rootSelectView.
      return new ItemForwardItemBinding((RelativeLayout) rootView, actFrame, bottomLine, flHead,
          imgHead, ivRole, ivWorkContent, metalFrame, nameLayout, nameMedalIcon, rootSelectView,
          tvDepartment, tvName, tvOwnerName, tvWorkContent, viewWorkStatus, workRootContent);
    }
    // Control reaches here only through a break, so id holds the last value assigned before the
    // failing lookup. getResourceName turns that int into its full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means a returned binding never has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
