/*
 * Binds the detail content views by inflating R.layout.wm_historical_meetings_detail_content
 * straight into a caller-supplied parent and then using that parent as the root. Unlike the other
 * bindings here, it has no detached inflate, so the parent is required. bind searches the parent
 * for eight child IDs and fails with a NullPointerException that names the first missing one.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmHistoricalMeetingsDetailContentBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was passed to bind. It is kept as a plain View
   * and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView errorStateBg;

  @NonNull
  public final TextView errorStateTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button historyMeetingBottomText;

  @NonNull
  public final HeaderView historyMeetingDetailHeader;

  @NonNull
  public final RecyclerView historyMeetingDetailList;

  @NonNull
  public final TextView loadingAgainTV;

  private WmHistoricalMeetingsDetailContentBinding(@NonNull View rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull ImageView errorStateBg,
      @NonNull TextView errorStateTv, @NonNull LinearLayout headerLayout,
      @NonNull Button historyMeetingBottomText, @NonNull HeaderView historyMeetingDetailHeader,
      @NonNull RecyclerView historyMeetingDetailList, @NonNull TextView loadingAgainTV) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorStateBg = errorStateBg;
    this.errorStateTv = errorStateTv;
    this.headerLayout = headerLayout;
    this.historyMeetingBottomText = historyMeetingBottomText;
    this.historyMeetingDetailHeader = historyMeetingDetailHeader;
    this.historyMeetingDetailList = historyMeetingDetailList;
    this.loadingAgainTV = loadingAgainTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws for a null parent before inflating, because the inflated children are attached directly
   * to it and bind then searches it.
   */
  @NonNull
  public static WmHistoricalMeetingsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. Its return
    // value is not kept because bind works on parent itself.
    inflater.inflate(R.layout.wm_historical_meetings_detail_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WmHistoricalMeetingsDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // The ID of a failed lookup stays in id, and lookups run in field order. So errorLayout is
    // reported before any later missing view.
    missingId: {
      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorStateBg;
      ImageView errorStateBg = ViewBindings.findChildViewById(rootView, id);
      if (errorStateBg == null) {
        break missingId;
      }

      id = R.id.errorStateTv;
      TextView errorStateTv = ViewBindings.findChildViewById(rootView, id);
      if (errorStateTv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.historyMeetingBottomText;
      Button historyMeetingBottomText = ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingBottomText == null) {
        break missingId;
      }

      id = R.id.historyMeetingDetailHeader;
      HeaderView historyMeetingDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingDetailHeader == null) {
        break missingId;
      }

      id = R.id.historyMeetingDetailList;
      RecyclerView historyMeetingDetailList = ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingDetailList == null) {
        break missingId;
      }

      id = R.id.loadingAgainTV;
      TextView loadingAgainTV = ViewBindings.findChildViewById(rootView, id);
      if (loadingAgainTV == null) {
        break missingId;
      }

      // rootView is passed as it is, so bind accepts any View whose descendants carry these eight
      // IDs.
      return new WmHistoricalMeetingsDetailContentBinding(rootView, errorLayout, errorStateBg,
          errorStateTv, headerLayout, historyMeetingBottomText, historyMeetingDetailHeader,
          historyMeetingDetailList, loadingAgainTV);
    }
    // Resolves id to its readable resource name for the message. A missing view therefore fails
    // loudly at bind time instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
