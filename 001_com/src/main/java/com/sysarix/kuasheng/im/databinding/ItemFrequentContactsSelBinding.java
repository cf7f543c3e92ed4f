/*
 * Holds the views of one item_frequent_contacts_sel row: a RelativeLayout root with a head area of
 * three ImageViews, a name line with a medal icon and a TextView, and a bottom divider. Inflating
 * leads into bind, which resolves eight children by id in a fixed order. bind returns a holder
 * only when all eight are found; at the first missing one it throws and names that id. The root
 * has no separate public field and is reached only through getRoot.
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

import com.sysarix.kuasheng.im.R;

public final class ItemFrequentContactsSelBinding implements ViewBinding {
  /**
   * getRoot returns this field. Because bind casts the root, the inflated layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgHeadFrameAct;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameMedalIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private ItemFrequentContactsSelBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull FrameLayout flHead, @NonNull ImageView imgHead,
      @NonNull ImageView imgHeadFrameAct, @NonNull ImageView metalFrame,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameMedalIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flHead = flHead;
    this.imgHead = imgHead;
    this.imgHeadFrameAct = imgHeadFrameAct;
    this.metalFrame = metalFrame;
    this.nameLayout = nameLayout;
    this.nameMedalIcon = nameMedalIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent, so the root comes back detached and its XML layout parameters
   * are not resolved.
   */
  @NonNull
  public static ItemFrequentContactsSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the parent must be non-null, because addView is called on it. The
   * inflater itself never attaches the root.
   */
  @NonNull
  public static ItemFrequentContactsSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frequent_contacts_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentContactsSelBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the block; its id is then reported.
    int id;
    missingId: {
      // Each lookup searches below the root and returns null when nothing matches. A null jumps
      // out of the labelled block with id still set to this value.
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

      id = R.id.img_head_frame_act;
      ImageView imgHeadFrameAct = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadFrameAct == null) {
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

      // Checks stop at the first failure. With both img_head and tv_name missing, the message
      // names img_head.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemFrequentContactsSelBinding((RelativeLayout) rootView, bottomLine, flHead,
          imgHead, imgHeadFrameAct, metalFrame, nameLayout, nameMedalIcon, tvName);
    }
    // getResourceName expands the saved int to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
