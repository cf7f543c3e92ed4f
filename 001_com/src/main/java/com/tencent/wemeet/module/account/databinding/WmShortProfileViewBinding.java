/*
 * Binds the short profile screen to typed fields for its avatar row, menu, header, edit tip and
 * delaccount text. As with the full profile binding, inflate merges the layout into the caller's
 * parent and binds that parent, so getRoot returns the parent. bind checks seven ids in field
 * order and throws a NullPointerException naming the first one absent.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;

import java.util.Objects;

/**
 * A view binding class for the view wm_short_profile_view.xml.
 */
@SuppressWarnings("ALL")
public final class WmShortProfileViewBinding implements ViewBinding {
  /**
   * Holds the bound container rather than a view from the layout; it is typed View so that any
   * container can be passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clShortProfiliAvatar;

  @NonNull
  public final TextView delaccount;

  @NonNull
  public final ImageView ivShortAvatarArrow;

  @NonNull
  public final SelfAvatarView ivShortProfileAvatar;

  @NonNull
  public final MenuView rvShortProfileItems;

  @NonNull
  public final HeaderView shortProfileHeaderView;

  @NonNull
  public final TextView shortProfileInfoEditTips;

  private WmShortProfileViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clShortProfiliAvatar, @NonNull TextView delaccount,
      @NonNull ImageView ivShortAvatarArrow, @NonNull SelfAvatarView ivShortProfileAvatar,
      @NonNull MenuView rvShortProfileItems, @NonNull HeaderView shortProfileHeaderView,
      @NonNull TextView shortProfileInfoEditTips) {
    this.rootView = rootView;
    this.clShortProfiliAvatar = clShortProfiliAvatar;
    this.delaccount = delaccount;
    this.ivShortAvatarArrow = ivShortAvatarArrow;
    this.ivShortProfileAvatar = ivShortProfileAvatar;
    this.rvShortProfileItems = rvShortProfileItems;
    this.shortProfileHeaderView = shortProfileHeaderView;
    this.shortProfileInfoEditTips = shortProfileInfoEditTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmShortProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message parent, since the layout would have nowhere to
    // attach and nothing would be left to bind.
    Objects.requireNonNull(parent, "parent");
    // Because a parent is given, the views are attached to it. The return value is ignored since
    // parent is what gets bound next.
    inflater.inflate(R.layout.wm_short_profile_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmShortProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always names the lookup in progress, so a break leaves it on the first absent view. For
    // example, with only rvShortProfileItems absent, the first four lookups pass and the error
    // names rvShortProfileItems.
    missingId: {
      id = R.id.clShortProfiliAvatar;
      // The declared type acts as a cast on the match, so a clShortProfiliAvatar that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout clShortProfiliAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clShortProfiliAvatar == null) {
        break missingId;
      }

      id = R.id.delaccount;
      TextView delaccount = ViewBindings.findChildViewById(rootView, id);
      if (delaccount == null) {
        break missingId;
      }

      id = R.id.ivShortAvatarArrow;
      ImageView ivShortAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShortAvatarArrow == null) {
        break missingId;
      }

      id = R.id.ivShortProfileAvatar;
      SelfAvatarView ivShortProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShortProfileAvatar == null) {
        break missingId;
      }

      id = R.id.rvShortProfileItems;
      MenuView rvShortProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (rvShortProfileItems == null) {
        break missingId;
      }

      id = R.id.shortProfileHeaderView;
      HeaderView shortProfileHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (shortProfileHeaderView == null) {
        break missingId;
      }

      id = R.id.shortProfileInfoEditTips;
      TextView shortProfileInfoEditTips = ViewBindings.findChildViewById(rootView, id);
      if (shortProfileInfoEditTips == null) {
        break missingId;
      }

      // Only reached when all seven views were found, so each field is non-null.
      return new WmShortProfileViewBinding(rootView, clShortProfiliAvatar, delaccount,
          ivShortAvatarArrow, ivShortProfileAvatar, rvShortProfileItems, shortProfileHeaderView,
          shortProfileInfoEditTips);
    }
    // getResourceName gives the id's package:type/entry form for the message, for example a name
    // ending in :id/delaccount when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
