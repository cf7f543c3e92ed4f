/*
 * Binds the views of the wm_schedule_invite_option_view layout into immutable typed fields.
 * inflate adds the layout's views straight into the required parent and then binds against that
 * parent, so the parent becomes the root that getRoot returns. bind checks btAddMember, ivHelp,
 * ivNewTip and tvLabelMembers in that order and throws on the first one that is missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmScheduleInviteOptionViewBinding implements ViewBinding {
  /**
   * Declared as View because the root is the caller's container rather than a fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btAddMember;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final TextView tvLabelMembers;

  /**
   * Private so that bind, after its null checks, is the only source of instances.
   */
  private WmScheduleInviteOptionViewBinding(@NonNull View rootView, @NonNull ImageView btAddMember,
      @NonNull ImageView ivHelp, @NonNull ImageView ivNewTip, @NonNull TextView tvLabelMembers) {
    this.rootView = rootView;
    this.btAddMember = btAddMember;
    this.ivHelp = ivHelp;
    this.ivNewTip = ivNewTip;
    this.tvLabelMembers = tvLabelMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleInviteOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be left out, because the inflated views need a container; a null parent is
    // rejected at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_schedule_invite_option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmScheduleInviteOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the failing view. If ivHelp is
    // missing, ivNewTip and tvLabelMembers are never looked up and the message ends in id/ivHelp.
    missingId: {
      id = R.id.btAddMember;
      ImageView btAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btAddMember == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivNewTip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.tvLabelMembers;
      TextView tvLabelMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMembers == null) {
        break missingId;
      }

      return new WmScheduleInviteOptionViewBinding(rootView, btAddMember, ivHelp, ivNewTip,
          tvLabelMembers);
    }
    // The fixed prefix plus the full resource name lets the exception alone identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
