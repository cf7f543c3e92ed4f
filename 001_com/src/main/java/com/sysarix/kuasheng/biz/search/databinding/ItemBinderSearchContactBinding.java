/*
 * Binds the item_binder_search_contact layout, whose LinearLayout root holds thirteen required
 * children: text, image and layout views, a MaskImageView head and a WorkStatusView. The inflate
 * overloads create the view tree, and bind resolves each child by ID, handing all thirteen to the
 * private constructor at once, so any built instance has every field non-null. Two fields,
 * layoutContactsItemName and workRootContent, are LinearLayouts found among the root's
 * descendants, distinct from the root held in rootView.
 */
package com.sysarix.kuasheng.biz.search.databinding;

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

import com.sysarix.kuasheng.biz.search.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public final class ItemBinderSearchContactBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final TextView contactsItemDesc;

  @NonNull
  public final MaskImageView contactsItemHead;

  @NonNull
  public final TextView contactsItemName;

  @NonNull
  public final RelativeLayout contactsItemNameLayout;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final LinearLayout layoutContactsItemName;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemBinderSearchContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actFrame, @NonNull TextView contactsItemDesc,
      @NonNull MaskImageView contactsItemHead, @NonNull TextView contactsItemName,
      @NonNull RelativeLayout contactsItemNameLayout, @NonNull FrameLayout flHead,
      @NonNull ImageView ivWorkContent, @NonNull LinearLayout layoutContactsItemName,
      @NonNull View marginDivider, @NonNull ImageView metalFrame, @NonNull TextView tvWorkContent,
      @NonNull WorkStatusView viewWorkStatus, @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemDesc = contactsItemDesc;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.flHead = flHead;
    this.ivWorkContent = ivWorkContent;
    this.layoutContactsItemName = layoutContactsItemName;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.tvWorkContent = tvWorkContent;
    this.viewWorkStatus = viewWorkStatus;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params, because attach is passed as false.
    // The addView below attaches the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in alphabetical order of ID name, and id is overwritten before each
    // one. The block is left either by returning a full binding or by a break that leaves id on
    // the first view not found.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.contacts_item_desc;
      TextView contactsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemDesc == null) {
        break missingId;
      }

      id = R.id.contacts_item_head;
      // The generic lookup is cast to MaskImageView on assignment. A view with this ID of another
      // type therefore throws ClassCastException instead of breaking out.
      MaskImageView contactsItemHead = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemHead == null) {
        break missingId;
      }

      id = R.id.contacts_item_name;
      TextView contactsItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemName == null) {
        break missingId;
      }

      id = R.id.contacts_item_name_layout;
      RelativeLayout contactsItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemNameLayout == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_work_content;
      ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkContent == null) {
        break missingId;
      }

      id = R.id.layout_contacts_item_name;
      LinearLayout layoutContactsItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsItemName == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      // The same rule holds for the custom WorkStatusView. A missing view reports
      // view_work_status, and by then all eleven earlier lookups have succeeded.
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // All thirteen views are passed in constructor order, which matches the field order. The
      // root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemBinderSearchContactBinding((LinearLayout) rootView, actFrame, contactsItemDesc,
          contactsItemHead, contactsItemName, contactsItemNameLayout, flHead, ivWorkContent,
          layoutContactsItemName, marginDivider, metalFrame, tvWorkContent, viewWorkStatus,
          workRootContent);
    }
    // Reached only by a break. getResourceName turns the failing ID into a package:type/entry
    // string, for example naming contacts_item_desc when that view is absent and actFrame was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
