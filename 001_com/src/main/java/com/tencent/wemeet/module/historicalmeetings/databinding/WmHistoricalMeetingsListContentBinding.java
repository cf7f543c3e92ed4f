/*
 * Wraps the list content layout so callers reach its twelve child views through typed, non-null
 * fields instead of repeated lookups. inflate adds the layout's views directly into the caller's
 * parent and then hands that same parent to bind, so the parent becomes the binding's root. bind
 * resolves every view by id in one fixed order and builds the binding only once all of them are
 * found. The first id that is absent stops the search and is reported by resource name in a
 * NullPointerException. Instances are immutable after construction, so a binding stays tied to the
 * view tree it was bound against.
 */
package com.tencent.wemeet.module.historicalmeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingListView;
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingSearchView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmHistoricalMeetingsListContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final Button historyMeetingDelete;

  @NonNull
  public final HeaderView historyMeetingHeaderView;

  @NonNull
  public final HistoryMeetingListView historyMeetingListView;

  @NonNull
  public final ConstraintLayout historyMeetingMantle;

  @NonNull
  public final TextView historyMeetingSelectAll;

  @NonNull
  public final ConstraintLayout layoutHistoryMeetingEmptyPicTip;

  @NonNull
  public final HistoryMeetingSearchView layoutHistoryMeetingSearch;

  @NonNull
  public final FrameLayout layoutSearchLoading;

  @NonNull
  public final TextView tvHistoryMeetingEmptyPicTip;

  @NonNull
  public final TextView tvHistoryMeetingSearchEmpty;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already found and cast every argument
   * before calling here.
   */
  private WmHistoricalMeetingsListContentBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull Button historyMeetingDelete,
      @NonNull HeaderView historyMeetingHeaderView,
      @NonNull HistoryMeetingListView historyMeetingListView,
      @NonNull ConstraintLayout historyMeetingMantle, @NonNull TextView historyMeetingSelectAll,
      @NonNull ConstraintLayout layoutHistoryMeetingEmptyPicTip,
      @NonNull HistoryMeetingSearchView layoutHistoryMeetingSearch,
      @NonNull FrameLayout layoutSearchLoading, @NonNull TextView tvHistoryMeetingEmptyPicTip,
      @NonNull TextView tvHistoryMeetingSearchEmpty, @NonNull View view) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.historyMeetingDelete = historyMeetingDelete;
    this.historyMeetingHeaderView = historyMeetingHeaderView;
    this.historyMeetingListView = historyMeetingListView;
    this.historyMeetingMantle = historyMeetingMantle;
    this.historyMeetingSelectAll = historyMeetingSelectAll;
    this.layoutHistoryMeetingEmptyPicTip = layoutHistoryMeetingEmptyPicTip;
    this.layoutHistoryMeetingSearch = layoutHistoryMeetingSearch;
    this.layoutSearchLoading = layoutSearchLoading;
    this.tvHistoryMeetingEmptyPicTip = tvHistoryMeetingEmptyPicTip;
    this.tvHistoryMeetingSearchEmpty = tvHistoryMeetingSearchEmpty;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is attached directly to it and the parent itself is
   * then bound as the root. A null parent fails fast with a NullPointerException carrying the
   * message "parent", before anything is inflated.
   */
  @NonNull
  public static WmHistoricalMeetingsListContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views end up under
    // parent and the returned view is not needed.
    inflater.inflate(R.layout.wm_historical_meetings_list_content, parent);
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView in a fixed order. Each step assigns id before its
   * lookup, so when a lookup returns null the labeled break leaves id naming exactly the view that
   * is missing. A view found with the wrong class fails on its cast with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static WmHistoricalMeetingsListContentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path
    // below. Finishing it normally always returns.
    missingId: {
      id = R.id.bottom_content;
      ConstraintLayout bottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.historyMeetingDelete;
      Button historyMeetingDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingDelete == null) {
        break missingId;
      }

      id = R.id.historyMeetingHeaderView;
      HeaderView historyMeetingHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingHeaderView == null) {
        break missingId;
      }

      id = R.id.historyMeetingListView;
      HistoryMeetingListView historyMeetingListView = (HistoryMeetingListView) ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingListView == null) {
        break missingId;
      }

      id = R.id.historyMeetingMantle;
      ConstraintLayout historyMeetingMantle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingMantle == null) {
        break missingId;
      }

      id = R.id.historyMeetingSelectAll;
      TextView historyMeetingSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutHistoryMeetingEmptyPicTip;
      ConstraintLayout layoutHistoryMeetingEmptyPicTip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryMeetingEmptyPicTip == null) {
        break missingId;
      }

      id = R.id.layoutHistoryMeetingSearch;
      HistoryMeetingSearchView layoutHistoryMeetingSearch = (HistoryMeetingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryMeetingSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchLoading;
      FrameLayout layoutSearchLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLoading == null) {
        break missingId;
      }

      id = R.id.tvHistoryMeetingEmptyPicTip;
      TextView tvHistoryMeetingEmptyPicTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeetingEmptyPicTip == null) {
        break missingId;
      }

      id = R.id.tvHistoryMeetingSearchEmpty;
      TextView tvHistoryMeetingSearchEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMeetingSearchEmpty == null) {
        break missingId;
      }

      // This is the last required view; only once it is found have all twelve lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is already a View, so this cast never fails and any view type is accepted as the
      // root.
      return new WmHistoricalMeetingsListContentBinding((View) rootView, bottomContent,
          historyMeetingDelete, historyMeetingHeaderView, historyMeetingListView,
          historyMeetingMantle, historyMeetingSelectAll, layoutHistoryMeetingEmptyPicTip,
          layoutHistoryMeetingSearch, layoutSearchLoading, tvHistoryMeetingEmptyPicTip,
          tvHistoryMeetingSearchEmpty, view);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the search view is absent, id still holds R.id.layoutHistoryMeetingSearch and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
