/*
 * Gives typed access to a title, a count label and a toggle label in one invite-option row.
 * inflate places the layout's contents into the given parent and binds that parent, so the
 * caller's ViewGroup becomes the root returned by getRoot. bind finds the three TextViews by id
 * and throws, naming the first that is missing.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

import java.util.Objects;

public final class WmScheduleInviteOptionViewToggleBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionCountText;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView optionToggle;

  private WmScheduleInviteOptionViewToggleBinding(@NonNull View rootView,
      @NonNull TextView optionCountText, @NonNull TextView optionTitle,
      @NonNull TextView optionToggle) {
    this.rootView = rootView;
    this.optionCountText = optionCountText;
    this.optionTitle = optionTitle;
    this.optionToggle = optionToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleInviteOptionViewToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because parent is both where the views go and where bind searches for them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_schedule_invite_option_view_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static WmScheduleInviteOptionViewToggleBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // If optionCountText is present but optionTitle is not, id still holds R.id.optionTitle when
    // the block is left, and optionToggle is never looked up.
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

      return new WmScheduleInviteOptionViewToggleBinding(rootView, optionCountText, optionTitle,
          optionToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
