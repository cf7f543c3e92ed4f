/*
 * Holds typed references to the views of the item_binder_search_contact_duty layout, so callers do
 * not look each one up by ID. Both inflate overloads end in bind, which requires all twelve child
 * IDs to be present under a LinearLayout root and only then calls the private constructor with
 * every view at once. The fields are final, so one instance stays tied to one inflated view tree.
 * If any required child is absent, binding stops with a NullPointerException that names the
 * missing ID.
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

public final class ItemBinderSearchContactDutyBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it by casting the view it is given, so that view must be a
   * LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is a child view that bind found by ID. Each is non-null after
   * construction, because bind never constructs while any lookup has returned null.
   */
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
  public final View marginDivider;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final LinearLayout workRootContent;

  private ItemBinderSearchContactDutyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actFrame, @NonNull TextView contactsItemDesc,
      @NonNull MaskImageView contactsItemHead, @NonNull TextView contactsItemName,
      @NonNull RelativeLayout contactsItemNameLayout, @NonNull FrameLayout flHead,
      @NonNull ImageView ivWorkContent, @NonNull View marginDivider, @NonNull ImageView metalFrame,
      @NonNull TextView tvWorkContent, @NonNull WorkStatusView viewWorkStatus,
      @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.contactsItemDesc = contactsItemDesc;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.flHead = flHead;
    this.ivWorkContent = ivWorkContent;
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
  public static ItemBinderSearchContactDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchContactDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. That keeps the
    // returned view the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_binder_search_contact_duty, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child ID throws when the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchContactDutyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. On success the method returns from inside the block and never reaches
    // the throw.
    missingId: {
      // Lookups run in this fixed order. If both contacts_item_desc and fl_head are absent, only
      // contacts_item_desc is reported.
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
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      return new ItemBinderSearchContactDutyBinding((LinearLayout) rootView, actFrame,
          contactsItemDesc, contactsItemHead, contactsItemName, contactsItemNameLayout, flHead,
          ivWorkContent, marginDivider, metalFrame, tvWorkContent, viewWorkStatus, workRootContent);
    }
    // Turns the saved numeric ID into its resource name for the message. A missing tv_work_content
    // gives a name ending in id/tv_work_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
