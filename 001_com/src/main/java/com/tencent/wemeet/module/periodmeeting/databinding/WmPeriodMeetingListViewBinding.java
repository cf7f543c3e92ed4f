/*
 * Binds the ten views of the wm_period_meeting_list_view layout: a header, back and more icons, a
 * title, text views for recurrence, end time and time zone, an info list, a bottom layout and a
 * join button. inflate places the layout into a caller-supplied parent and binds that parent, so
 * the parent itself is what getRoot returns. bind resolves the children one at a time in field
 * order and throws at the first gap. Either all ten references exist or no binding is created.
 */
package com.tencent.wemeet.module.periodmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.periodmeeting.R;

import java.util.Objects;

public final class WmPeriodMeetingListViewBinding implements ViewBinding {
  /**
   * Here this is the parent passed to inflate or the view passed to bind, not a view declared in
   * the layout. It stays a plain View because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final Button btnPeriodListJoinMeeting;

  @NonNull
  public final ImageView ivPeriodListBack;

  @NonNull
  public final ImageView ivPeriodListMore;

  @NonNull
  public final RecyclerView listPeriodListInfoList;

  @NonNull
  public final RelativeLayout periodListHeader;

  @NonNull
  public final TextView tvPeriodListEndTime;

  @NonNull
  public final TextView tvPeriodListRecurse;

  @NonNull
  public final TextView tvPeriodListTimeZone;

  @NonNull
  public final TextView tvPeriodListTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private WmPeriodMeetingListViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout bottomlayout, @NonNull Button btnPeriodListJoinMeeting,
      @NonNull ImageView ivPeriodListBack, @NonNull ImageView ivPeriodListMore,
      @NonNull RecyclerView listPeriodListInfoList, @NonNull RelativeLayout periodListHeader,
      @NonNull TextView tvPeriodListEndTime, @NonNull TextView tvPeriodListRecurse,
      @NonNull TextView tvPeriodListTimeZone, @NonNull TextView tvPeriodListTitle) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.btnPeriodListJoinMeeting = btnPeriodListJoinMeeting;
    this.ivPeriodListBack = ivPeriodListBack;
    this.ivPeriodListMore = ivPeriodListMore;
    this.listPeriodListInfoList = listPeriodListInfoList;
    this.periodListHeader = periodListHeader;
    this.tvPeriodListEndTime = tvPeriodListEndTime;
    this.tvPeriodListRecurse = tvPeriodListRecurse;
    this.tvPeriodListTimeZone = tvPeriodListTimeZone;
    this.tvPeriodListTitle = tvPeriodListTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPeriodMeetingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with "parent" as the exception message.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root attaches the inflated views to it immediately. The returned view
    // is ignored, and bind searches parent instead.
    inflater.inflate(R.layout.wm_period_meeting_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPeriodMeetingListViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any failed lookup. id always holds the ID tried last,
    // so the error names exactly the first view not found. If ivPeriodListMore is absent, the
    // three checks before it pass, break fires at the fourth, and the message reports that ID even
    // if later views are also missing.
    missingId: {
      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.btnPeriodListJoinMeeting;
      Button btnPeriodListJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodListJoinMeeting == null) {
        break missingId;
      }

      id = R.id.ivPeriodListBack;
      ImageView ivPeriodListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodListBack == null) {
        break missingId;
      }

      id = R.id.ivPeriodListMore;
      ImageView ivPeriodListMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodListMore == null) {
        break missingId;
      }

      id = R.id.listPeriodListInfoList;
      RecyclerView listPeriodListInfoList = ViewBindings.findChildViewById(rootView, id);
      if (listPeriodListInfoList == null) {
        break missingId;
      }

      id = R.id.periodListHeader;
      RelativeLayout periodListHeader = ViewBindings.findChildViewById(rootView, id);
      if (periodListHeader == null) {
        break missingId;
      }

      id = R.id.tvPeriodListEndTime;
      TextView tvPeriodListEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodListEndTime == null) {
        break missingId;
      }

      id = R.id.tvPeriodListRecurse;
      TextView tvPeriodListRecurse = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodListRecurse == null) {
        break missingId;
      }

      id = R.id.tvPeriodListTimeZone;
      TextView tvPeriodListTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodListTimeZone == null) {
        break missingId;
      }

      id = R.id.tvPeriodListTitle;
      TextView tvPeriodListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodListTitle == null) {
        break missingId;
      }

      return new WmPeriodMeetingListViewBinding(rootView, bottomlayout, btnPeriodListJoinMeeting,
          ivPeriodListBack, ivPeriodListMore, listPeriodListInfoList, periodListHeader,
          tvPeriodListEndTime, tvPeriodListRecurse, tvPeriodListTimeZone, tvPeriodListTitle);
    }
    // getResourceName resolves the ID to its full package:id/name form, so the exception message
    // carries a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
