/*
 * Binds the three text views of the wm_meeting_info_invite_option_view_toggle layout to a parent
 * the caller supplies. inflate adds the inflated views straight into parent and then binds against
 * parent, so parent itself becomes the binding root rather than a new view. bind can also be
 * called on a view that already contains the three children. It returns all of them or throws
 * naming the first missing id.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmMeetingInfoInviteOptionViewToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionCountText;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView optionToggle;

  private WmMeetingInfoInviteOptionViewToggleBinding(@NonNull View rootView,
      @NonNull TextView optionCountText, @NonNull TextView optionTitle,
      @NonNull TextView optionToggle) {
    this.rootView = rootView;
    this.optionCountText = optionCountText;
    this.optionTitle = optionTitle;
    this.optionToggle = optionToggle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no standalone variant: the views are placed inside an existing parent, so parent is
   * required and is checked first.
   */
  @NonNull
  public static WmMeetingInfoInviteOptionViewToggleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches to parent and returns parent, which is why bind receives
    // parent and not a separate root.
    inflater.inflate(R.layout.wm_meeting_info_invite_option_view_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingInfoInviteOptionViewToggleBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.optionCountText;
      TextView optionCountText = ViewBindings.findChildViewById(rootView, id);
      if (optionCountText == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.optionToggle;
      TextView optionToggle = ViewBindings.findChildViewById(rootView, id);
      if (optionToggle == null) {
        break missingId;
      }

      return new WmMeetingInfoInviteOptionViewToggleBinding(rootView, optionCountText,
          optionTitle, optionToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
