/*
 * Binds the item_calendar_contacts_search layout to typed view references. It holds the same views
 * as ItemCalendarContactsItemBinding, plus iconSub, imgSelect, subDepartment, tvDepartment and
 * tvEntryAndResignAmount. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up sixteen children by id in a fixed order and throws on the first one that is
 * missing. Only bind reaches the private constructor, so each public field of a returned binding
 * is non-null and never reassigned.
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

public final class ItemCalendarContactsSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout. It is the same object that rootSelectView
   * refers to.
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
  public final ImageView iconSub;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSelect;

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
   * This is not a child view: bind assigns it by casting the root. Changes made through it
   * therefore apply to the whole row returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootSelectView;

  @NonNull
  public final LinearLayout subDepartment;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEntryAndResignAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the eighteen arguments can
   * be null here.
   */
  private ItemCalendarContactsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actFrame, @NonNull View bottomLine, @NonNull FrameLayout flHead,
      @NonNull ImageView iconSub, @NonNull ImageView imgHead, @NonNull ImageView imgSelect,
      @NonNull ImageView ivCancel, @NonNull View marginDivider, @NonNull ImageView metalFrame,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
      @NonNull LinearLayout rootSelectView, @NonNull LinearLayout subDepartment,
      @NonNull TextView tvDepartment, @NonNull TextView tvEntryAndResignAmount,
      @NonNull TextView tvName, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.actFrame = actFrame;
    this.bottomLine = bottomLine;
    this.flHead = flHead;
    this.iconSub = iconSub;
    this.imgHead = imgHead;
    this.imgSelect = imgSelect;
    this.ivCancel = ivCancel;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.nameLayout = nameLayout;
    this.nameMedalIcon = nameMedalIcon;
    this.rootSelectView = rootSelectView;
    this.subDepartment = subDepartment;
    this.tvDepartment = tvDepartment;
    this.tvEntryAndResignAmount = tvEntryAndResignAmount;
    this.tvName = tvName;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so layout params declared on the
    // layout's root are not applied and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. If attachToParent
    // is true, the view is added by hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_calendar_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarContactsSearchBinding bind(@NonNull View rootView) {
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

      id = R.id.icon_sub;
      ImageView iconSub = ViewBindings.findChildViewById(rootView, id);
      if (iconSub == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast here rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException only after the first eleven lookups have passed, and the remaining five
      // are then never tried.
      LinearLayout rootSelectView = (LinearLayout) rootView;

      id = R.id.sub_department;
      LinearLayout subDepartment = ViewBindings.findChildViewById(rootView, id);
      if (subDepartment == null) {
        break missingId;
      }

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

      // Reached only when all sixteen lookups found their view. The root is cast again here, and
      // this cast cannot fail because the same cast already succeeded for rootSelectView.
      return new ItemCalendarContactsSearchBinding((LinearLayout) rootView, actFrame, bottomLine,
          flHead, iconSub, imgHead, imgSelect, ivCancel, marginDivider, metalFrame, nameLayout,
          nameMedalIcon, rootSelectView, subDepartment, tvDepartment, tvEntryAndResignAmount, tvName,
          tvOwnerName);
    }
    // If sub_department is missing, the eleven lookups before it and the root cast have passed,
    // and id holds R.id.sub_department. The exception then names it in the form
    // package:id/sub_department.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
