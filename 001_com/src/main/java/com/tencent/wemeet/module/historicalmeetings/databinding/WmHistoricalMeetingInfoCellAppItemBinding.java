/*
 * Exposes the views of one app entry in the historical-meeting info cell: an app icon, a title and
 * a header arrow in a LinearLayout root. Both inflate overloads inflate
 * wm_historical_meeting_info_cell_app_item without attaching it, add it to the parent on request,
 * and then call bind. bind resolves appIcon, appTitle and headerArrow in that order, stops at the
 * first null and reports its resource name in a NullPointerException. appLayout is the root
 * itself, so appLayout and getRoot() refer to one object.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class WmHistoricalMeetingInfoCellAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView headerArrow;

  private WmHistoricalMeetingInfoCellAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull LinearLayout appLayout, @NonNull TextView appTitle,
      @NonNull ImageView headerArrow) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appLayout = appLayout;
    this.appTitle = appTitle;
    this.headerArrow = headerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellAppItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so addView is skipped and the view comes back with no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_historical_meeting_info_cell_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoricalMeetingInfoCellAppItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // appLayout is cast from the root, not found as a child; a root that is not a LinearLayout
      // throws ClassCastException before appTitle is checked.
      LinearLayout appLayout = (LinearLayout) rootView;

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // headerArrow is the last required child. A root with appIcon and appTitle but no
      // headerArrow leaves id at R.id.headerArrow, and the message names that resource.
      id = R.id.headerArrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      return new WmHistoricalMeetingInfoCellAppItemBinding((LinearLayout) rootView, appIcon,
          appLayout, appTitle, headerArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
