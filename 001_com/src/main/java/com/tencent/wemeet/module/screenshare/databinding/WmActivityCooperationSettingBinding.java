/*
 * Binds the cooperation setting layout to typed view references. inflate turns the layout into a
 * view tree, adds it to a parent only on request, and hands the root to bind. bind resolves each
 * required child by ID under the root and takes the root itself as a CooperationSettingView. It
 * then builds a holder of all six views whose fields are final, so callers get either a complete
 * binding or an exception and never a partly filled one.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.CooperationSettingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmActivityCooperationSettingBinding implements ViewBinding {
  @NonNull
  private final CooperationSettingView rootView;

  @NonNull
  public final CheckBox cbAllowAddCooperate;

  @NonNull
  public final CheckBox cbShowCooperatorName;

  /**
   * Same object as rootView: bind takes the root itself rather than looking it up by ID.
   */
  @NonNull
  public final CooperationSettingView cooperationSettingView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView tvTitle;

  private WmActivityCooperationSettingBinding(@NonNull CooperationSettingView rootView,
      @NonNull CheckBox cbAllowAddCooperate, @NonNull CheckBox cbShowCooperatorName,
      @NonNull CooperationSettingView cooperationSettingView, @NonNull HeaderView headerView,
      @NonNull LinearLayout relativeLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAllowAddCooperate = cbAllowAddCooperate;
    this.cbShowCooperatorName = cbShowCooperatorName;
    this.cooperationSettingView = cooperationSettingView;
    this.headerView = headerView;
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CooperationSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityCooperationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityCooperationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while
    // deferring the attach; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.wm_activity_cooperation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityCooperationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cbAllowAddCooperate;
      CheckBox cbAllowAddCooperate = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowAddCooperate == null) {
        break missingId;
      }

      id = R.id.cbShowCooperatorName;
      CheckBox cbShowCooperatorName = ViewBindings.findChildViewById(rootView, id);
      if (cbShowCooperatorName == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup is needed; the cast throws ClassCastException
      // if the layout root is some other type.
      CooperationSettingView cooperationSettingView = (CooperationSettingView) rootView;

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmActivityCooperationSettingBinding((CooperationSettingView) rootView,
          cbAllowAddCooperate, cbShowCooperatorName, cooperationSettingView, headerView,
          relativeLayout, tvTitle);
    }
    // Reached only through a break, with id still holding the ID that was not found, e.g.
    // R.id.headerView when both checkboxes exist but the header does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
