/*
 * Keeps typed references to the views of the organization info item layout: a button, two
 * WebImageView instances and a text view. inflate creates the layout and passes its root to bind.
 * bind finds each view by id in a fixed order and returns a binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.account.view.WebImageView;

public final class WmItemOrgInfoTypeBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccountInfoRenew;

  @NonNull
  public final WebImageView iVmeetingOrgBg;

  @NonNull
  public final WebImageView ivMeetingVersionType;

  @NonNull
  public final TextView tvMeetingUserOrgName;

  private WmItemOrgInfoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccountInfoRenew, @NonNull WebImageView iVmeetingOrgBg,
      @NonNull WebImageView ivMeetingVersionType, @NonNull TextView tvMeetingUserOrgName) {
    this.rootView = rootView;
    this.btnAccountInfoRenew = btnAccountInfoRenew;
    this.iVmeetingOrgBg = iVmeetingOrgBg;
    this.ivMeetingVersionType = ivMeetingVersionType;
    this.tvMeetingUserOrgName = tvMeetingUserOrgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemOrgInfoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemOrgInfoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind gets the item root and not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_item_org_info_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemOrgInfoTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was looking for. For
    // instance, if only the version type image is absent, the button and background image are
    // found first and the error names the version type id.
    missingId: {
      id = R.id.btnAccountInfoRenew;
      Button btnAccountInfoRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoRenew == null) {
        break missingId;
      }

      id = R.id.iVmeetingOrgBg;
      WebImageView iVmeetingOrgBg = ViewBindings.findChildViewById(rootView, id);
      if (iVmeetingOrgBg == null) {
        break missingId;
      }

      id = R.id.ivMeetingVersionType;
      WebImageView ivMeetingVersionType = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingVersionType == null) {
        break missingId;
      }

      id = R.id.tvMeetingUserOrgName;
      TextView tvMeetingUserOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingUserOrgName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new WmItemOrgInfoTypeBinding((ConstraintLayout) rootView, btnAccountInfoRenew,
          iVmeetingOrgBg, ivMeetingVersionType, tvMeetingUserOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the numeric id into its full resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
