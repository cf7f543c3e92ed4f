/*
 * Binds the time-zone list layout, whose root is a ConstraintLayout, to typed references for its
 * header and its time-zone recycler view. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the two required children, casts the root, and builds the binding. If a
 * child is missing, bind throws an exception naming the first absent id.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.TimeZoneRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * Built only by bind, because the constructor is private. All fields are final.
 */
public final class WmActivityTimezoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView detailInfoHeaderView;

  @NonNull
  public final TimeZoneRecyclerView rlTimeZone;

  /**
   * The same object as rootView. The root carries this id, so bind reuses the cast root for it.
   */
  @NonNull
  public final ConstraintLayout timeZoneListView;

  private WmActivityTimezoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView detailInfoHeaderView, @NonNull TimeZoneRecyclerView rlTimeZone,
      @NonNull ConstraintLayout timeZoneListView) {
    this.rootView = rootView;
    this.detailInfoHeaderView = detailInfoHeaderView;
    this.rlTimeZone = rlTimeZone;
    this.timeZoneListView = timeZoneListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_timezone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static WmActivityTimezoneListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A failed lookup breaks out of this block to the throw. The return is reached only with both
    // children found.
    missingId: {
      id = R.id.detailInfoHeaderView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      HeaderView detailInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.rlTimeZone;
      TimeZoneRecyclerView rlTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeZone == null) {
        break missingId;
      }

      // Cast after both lookups. This is the same object passed as rootView.
      ConstraintLayout timeZoneListView = (ConstraintLayout) rootView;

      return new WmActivityTimezoneListBinding((ConstraintLayout) rootView, detailInfoHeaderView,
          rlTimeZone, timeZoneListView);
    }
    // Reached only via break. id holds the lookup that failed. For example, a missing rlTimeZone
    // is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
