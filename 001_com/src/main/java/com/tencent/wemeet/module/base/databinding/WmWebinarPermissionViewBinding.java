/*
 * Holds typed references to the ten views of the webinar permission layout, so callers don't need
 * their own lookups. inflate adds the layout's views straight into the given parent and then binds
 * against that parent. bind can also wrap a hierarchy that is already inflated. Every lookup in
 * bind must succeed: the first view it can't find stops construction with an exception that names
 * its resource ID, so any instance that is returned has all its fields set.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionRecyclerView;

import java.util.Objects;

public final class WmWebinarPermissionViewBinding implements ViewBinding {
  /**
   * The view handed to bind. When created through inflate this is the caller's parent, not a view
   * built from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceptAll;

  @NonNull
  public final ConstraintLayout controlButtons;

  @NonNull
  public final TextView rejectAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView webinarBack;

  @NonNull
  public final ImageView webinarClose;

  @NonNull
  public final TextView webinarNoPermissionApply;

  @NonNull
  public final TextView webinarNoPermissionApplyBg;

  @NonNull
  public final WebinarPermissionRecyclerView webinarPermissionList;

  private WmWebinarPermissionViewBinding(@NonNull View rootView, @NonNull TextView acceptAll,
      @NonNull ConstraintLayout controlButtons, @NonNull TextView rejectAll, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView webinarBack,
      @NonNull ImageView webinarClose, @NonNull TextView webinarNoPermissionApply,
      @NonNull TextView webinarNoPermissionApplyBg, @NonNull WebinarPermissionRecyclerView webinarPermissionList) {
    this.rootView = rootView;
    this.acceptAll = acceptAll;
    this.controlButtons = controlButtons;
    this.rejectAll = rejectAll;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webinarBack = webinarBack;
    this.webinarClose = webinarClose;
    this.webinarNoPermissionApply = webinarNoPermissionApply;
    this.webinarNoPermissionApplyBg = webinarNoPermissionApplyBg;
    this.webinarPermissionList = webinarPermissionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument LayoutInflater.inflate attaches the inflated
    // content to it, and binding then searches inside parent instead of using the inflater's
    // return value.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_webinar_permission_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarPermissionViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break. At that
    // point it always holds the ID whose lookup just failed.
    int id;
    // Lookups run in field order and stop at the first null. For example, if title is absent the
    // block exits with id equal to R.id.title, and titleLayout and the later views are never
    // searched.
    missingId: {
      id = R.id.acceptAll;
      TextView acceptAll = ViewBindings.findChildViewById(rootView, id);
      if (acceptAll == null) {
        break missingId;
      }

      id = R.id.controlButtons;
      ConstraintLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.rejectAll;
      TextView rejectAll = ViewBindings.findChildViewById(rootView, id);
      if (rejectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webinarBack;
      ImageView webinarBack = ViewBindings.findChildViewById(rootView, id);
      if (webinarBack == null) {
        break missingId;
      }

      id = R.id.webinarClose;
      ImageView webinarClose = ViewBindings.findChildViewById(rootView, id);
      if (webinarClose == null) {
        break missingId;
      }

      id = R.id.webinarNoPermissionApply;
      TextView webinarNoPermissionApply = ViewBindings.findChildViewById(rootView, id);
      if (webinarNoPermissionApply == null) {
        break missingId;
      }

      id = R.id.webinarNoPermissionApplyBg;
      TextView webinarNoPermissionApplyBg = ViewBindings.findChildViewById(rootView, id);
      if (webinarNoPermissionApplyBg == null) {
        break missingId;
      }

      id = R.id.webinarPermissionList;
      // The result type comes from the assignment, so a view of another class under this ID throws
      // ClassCastException instead of taking the break.
      WebinarPermissionRecyclerView webinarPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionList == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new WmWebinarPermissionViewBinding(rootView, acceptAll, controlButtons, rejectAll, title,
          titleLayout, webinarBack, webinarClose, webinarNoPermissionApply, webinarNoPermissionApplyBg,
          webinarPermissionList);
    }
    // Runs only after a break. Resources.getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
