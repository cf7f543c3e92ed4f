/*
 * Binds a layout whose root is a PrivateChatSelectMemberUserItemView and exposes six children: two
 * ImageViews, an AvatarView, two TextViews and a ConstraintLayout. Callers either inflate through
 * an overload or call bind on a view they already have. Both paths run the same six id lookups and
 * build the holder only when all of them succeed. getRoot returns the custom root type rather than
 * a plain View, so callers can use its own methods without a cast.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.PrivateChatSelectMemberUserItemView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WmItemPrivateChatMemberSelectItemBinding implements ViewBinding {
  @NonNull
  private final PrivateChatSelectMemberUserItemView rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final ImageView itemSettingDividerLong;

  @NonNull
  public final AvatarView tvMeetingMemberHeadIcon;

  @NonNull
  public final TextView tvMeetingMemberHost;

  @NonNull
  public final TextView tvMeetingMemberName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  private WmItemPrivateChatMemberSelectItemBinding(
      @NonNull PrivateChatSelectMemberUserItemView rootView, @NonNull ImageView itemChecked,
      @NonNull ImageView itemSettingDividerLong, @NonNull AvatarView tvMeetingMemberHeadIcon,
      @NonNull TextView tvMeetingMemberHost, @NonNull TextView tvMeetingMemberName,
      @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemSettingDividerLong = itemSettingDividerLong;
    this.tvMeetingMemberHeadIcon = tvMeetingMemberHeadIcon;
    this.tvMeetingMemberHost = tvMeetingMemberHost;
    this.tvMeetingMemberName = tvMeetingMemberName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public PrivateChatSelectMemberUserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemPrivateChatMemberSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemPrivateChatMemberSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false keeps it from adding the
    // view. The addView below does that only on request.
    View root = inflater.inflate(R.layout.wm_item_private_chat_member_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemPrivateChatMemberSelectItemBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. On a break it names the
      // first missing view, for example userNameLayout when only that one is absent.
      id = R.id.itemChecked;
      ImageView itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.itemSettingDividerLong;
      ImageView itemSettingDividerLong = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingDividerLong == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberHeadIcon;
      // findChildViewById is generic, so this declaration fixes the result type. A view with this
      // id but a different class would fail here with a ClassCastException.
      AvatarView tvMeetingMemberHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberHeadIcon == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberHost;
      TextView tvMeetingMemberHost = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberHost == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberName;
      TextView tvMeetingMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a PrivateChatSelectMemberUserItemView.
      return new WmItemPrivateChatMemberSelectItemBinding((PrivateChatSelectMemberUserItemView) rootView, itemChecked,
          itemSettingDividerLong, tvMeetingMemberHeadIcon, tvMeetingMemberHost, tvMeetingMemberName, userNameLayout);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
