/*
 * Gives typed access to the item_binder_contact_select_list layout, a RelativeLayout row holding
 * an avatar area, name and work-content lines, role and medal icons, a delete control and a
 * divider. inflate creates the row and passes its root to bind. bind looks up thirteen child ids
 * in a fixed order and passes every result to the private constructor. Because the instance is
 * created only after all thirteen are found, every public field is non-null on a returned binding;
 * a single absent id stops construction with a NullPointerException that names it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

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

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ItemBinderContactSelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final MaskImageView contactsItemHead;

  @NonNull
  public final LinearLayout contactsItemNameLayout;

  /**
   * fullDivider is typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View fullDivider;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final ImageView nameMedalIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final LinearLayout workRootContent;

  /**
   * The constructor is private and takes the already-found views in the same order bind finds
   * them, so new instances come only through bind.
   */
  private ItemBinderContactSelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actFrame, @NonNull MaskImageView contactsItemHead,
      @NonNull LinearLayout contactsItemNameLayout, @NonNull View fullDivider,
      @NonNull RelativeLayout headLayout, @NonNull ImageView imgDelete, @NonNull ImageView ivRole,
      @NonNull ImageView ivWorkContent, @NonNull ImageView nameMedalIcon,
      @NonNull RelativeLayout rlDelete, @NonNull TextView tvName, @NonNull TextView tvWorkContent,
      @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.fullDivider = fullDivider;
    this.headLayout = headLayout;
    this.imgDelete = imgDelete;
    this.ivRole = ivRole;
    this.ivWorkContent = ivWorkContent;
    this.nameMedalIcon = nameMedalIcon;
    this.rlDelete = rlDelete;
    this.tvName = tvName;
    this.tvWorkContent = tvWorkContent;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderContactSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderContactSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; it receives the row only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_contact_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderContactSelectListBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up so a failure can name the missing view.
    int id;
    // The lookups run from actFrame to work_root_content and stop at the first failure, so if both
    // img_delete and tv_name are missing, the message names img_delete.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      // The generic lookup casts to the assignment type; a view with this id that is not a
      // MaskImageView fails with ClassCastException instead of the missing-view message, and the
      // same holds for each typed lookup below.
      MaskImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.contacts_item_name_layout;
      LinearLayout contactsItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemNameLayout == null) {
        break missingId;
      }

      id = R.id.full_divider;
      // This lookup has no class constraint beyond View, so only absence can fail it.
      View fullDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullDivider == null) {
        break missingId;
      }

      id = R.id.head_layout;
      // headLayout and rlDelete are also typed RelativeLayout; a view of another class under
      // either id fails at this assignment.
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      id = R.id.name_medal_icon;
      ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameMedalIcon == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; any other root type throws here,
      // after all thirteen lookups have succeeded.
      return new ItemBinderContactSelectListBinding((RelativeLayout) rootView, actFrame,
          contactsItemHead, contactsItemNameLayout, fullDivider, headLayout, imgDelete, ivRole,
          ivWorkContent, nameMedalIcon, rlDelete, tvName, tvWorkContent, workRootContent);
    }
    // The id left from the last lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
