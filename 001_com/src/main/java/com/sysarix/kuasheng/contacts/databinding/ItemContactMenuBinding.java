/*
 * Binds the item_contact_menu layout, whose RelativeLayout root doubles as the container field,
 * plus five required children. inflate builds the layout and hands the root to bind. bind casts
 * the root first, then looks up each child and throws for the first absent id. Because container
 * is the root itself, container and getRoot return the same object.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView;
import com.sysarix.kuasheng.contacts.R;

public final class ItemContactMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout instance as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final BGABadgeTextView tvUnreadCount;

  private ItemContactMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView leftIv, @NonNull View line,
      @NonNull TextView titleTv, @NonNull TextView tvTitleRight,
      @NonNull BGABadgeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.container = container;
    this.leftIv = leftIv;
    this.line = line;
    this.titleTv = titleTv;
    this.tvTitleRight = tvTitleRight;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards, so bind always sees the
    // item's own root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMenuBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when children are also missing. The root is not searched for an id
    // because the lookups below only cover its children.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      // The view under tv_unread_count must be a BGABadgeTextView; if it exists with another type,
      // the assignment throws ClassCastException.
      BGABadgeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemContactMenuBinding((RelativeLayout) rootView, container, leftIv, line, titleTv,
          tvTitleRight, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
