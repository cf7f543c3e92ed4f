/*
 * Binds an invite option row whose content is inflated directly into a caller-supplied parent,
 * which then serves as the root. inflate attaches the layout's views to the parent and passes that
 * parent to bind. bind resolves seven child views by id, in field order, and either returns a
 * populated binding or throws naming the first id it could not find. No state is shared beyond the
 * final fields, set once per bind.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;

import java.util.Objects;

public final class WmInviteOptionCommonBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the parent passed to inflate or bind, whose class this
   * binding does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WMIconImageButton btAddMember;

  @NonNull
  public final Space descSpace;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvLabelMember;

  private WmInviteOptionCommonBinding(@NonNull View rootView,
      @NonNull WMIconImageButton btAddMember, @NonNull Space descSpace, @NonNull ImageView ivHelp,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNewTip,
      @NonNull TextView tvInviteCount, @NonNull TextView tvLabelMember) {
    this.rootView = rootView;
    this.btAddMember = btAddMember;
    this.descSpace = descSpace;
    this.ivHelp = ivHelp;
    this.ivIcon = ivIcon;
    this.ivNewTip = ivNewTip;
    this.tvInviteCount = tvInviteCount;
    this.tvLabelMember = tvLabelMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form because the layout's children go straight into parent; a null parent
   * fails at once with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static WmInviteOptionCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the new views to it, so they are
    // already in place when bind searches parent.
    inflater.inflate(R.layout.wm_invite_option_common, parent);
    return bind(parent);
  }

  /**
   * All seven ids must be present below rootView. Lookups run from btAddMember to tvLabelMember,
   * so if ivHelp and tvInviteCount are both absent, only ivHelp is reported.
   */
  @NonNull
  public static WmInviteOptionCommonBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btAddMember;
      // The view found under btAddMember must be a WMIconImageButton or subclass; otherwise the
      // assignment's implicit cast throws ClassCastException instead of the missing-view error.
      WMIconImageButton btAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btAddMember == null) {
        break missingId;
      }

      id = R.id.descSpace;
      // descSpace must be an android.widget.Space or subclass for the same cast reason.
      Space descSpace = ViewBindings.findChildViewById(rootView, id);
      if (descSpace == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNewTip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvLabelMember;
      TextView tvLabelMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMember == null) {
        break missingId;
      }

      // rootView is passed uncast, since the field accepts any View.
      return new WmInviteOptionCommonBinding(rootView, btAddMember, descSpace, ivHelp, ivIcon,
          ivNewTip, tvInviteCount, tvLabelMember);
    }
    // Reached only by a break, with id naming the first absent view. getResourceName yields a
    // qualified name such as package:id/ivNewTip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
