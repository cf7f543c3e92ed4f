/*
 * Binds the item_calendar_contacts_item layout to typed view references, so callers do not have to
 * look views up again. Either inflate overload inflates the layout and hands its root to bind.
 * bind resolves each required child by id in a fixed order, then either returns a fully populated
 * binding or throws on the first id it cannot find. Every field is assigned once in the private
 * constructor, and only bind calls it, so a returned binding never holds a null view.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class ItemCalendarContactsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameMedalIcon;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootSelectView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ItemCalendarContactsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actFrame,
      @NonNull View bottomLine, @NonNull FrameLayout flHead, @NonNull ImageView imgHead,
      @NonNull ImageView ivCancel, @NonNull View marginDivider, @NonNull ImageView metalFrame,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
      @NonNull LinearLayout rootSelectView, @NonNull TextView tvName,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.bottomLine = bottomLine;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.ivCancel = ivCancel;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.nameLayout = nameLayout;
    this.nameMedalIcon = nameMedalIcon;
    this.rootSelectView = rootSelectView;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is always
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarContactsItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error below, with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.actFrame;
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
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      // This is a cast, not a lookup. If the inflated root is not a LinearLayout, it throws
      // ClassCastException instead of the missing-id error, and only after the nine lookups above
      // have passed.
      LinearLayout rootSelectView = (LinearLayout) rootView;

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

      return new ItemCalendarContactsItemBinding((LinearLayout) rootView, actFrame, bottomLine,
          flHead, imgHead, ivCancel, marginDivider, metalFrame, nameLayout, nameMedalIcon,
          rootSelectView, tvName, tvOwnerName);
    }
    // Turns the numeric id into its resource name. For example, if iv_cancel is absent, the four
    // lookups before it succeed, id still holds R.id.iv_cancel, and the message ends with a name
    // of the form package:id/iv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
