/*
 * Binds the views of a swipeable list-item layout whose root is a SwipeMenuLayout, exposing its
 * action buttons, text views and content container as final fields. inflate builds the layout
 * detached, optionally adds it to a parent, then hands the root to bind. bind looks up each child
 * by id in a fixed order and either constructs the binding or throws, naming the first id it could
 * not find.
 */
package com.tencent.wemeet.sdk.databinding;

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

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SwipeMenuLayout;

public final class WmLiveRecordListItemBinding implements ViewBinding {
  /**
   * The same object as swipeMenuLayout, since both come from casting the root passed to bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button copyLinkRecord;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button deleteRecord;

  @NonNull
  public final TextView fileExpired;

  @NonNull
  public final ConstraintLayout swipeContent;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView theme;

  @NonNull
  public final TextView tvArrow;

  private WmLiveRecordListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button copyLinkRecord, @NonNull TextView date, @NonNull Button deleteRecord,
      @NonNull TextView fileExpired, @NonNull ConstraintLayout swipeContent,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView theme, @NonNull TextView tvArrow) {
    this.rootView = rootView;
    this.copyLinkRecord = copyLinkRecord;
    this.date = date;
    this.deleteRecord = deleteRecord;
    this.fileExpired = fileExpired;
    this.swipeContent = swipeContent;
    this.swipeMenuLayout = swipeMenuLayout;
    this.theme = theme;
    this.tvArrow = tvArrow;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLiveRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLiveRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; attaching happens separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.wm_live_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLiveRecordListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here and skips the remaining lookups, so only the first
    // missing view is reported. For example, if date and theme are both absent, the message names
    // date.
    missingId: {
      id = R.id.copyLinkRecord;
      Button copyLinkRecord = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkRecord == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteRecord;
      Button deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.fileExpired;
      TextView fileExpired = ViewBindings.findChildViewById(rootView, id);
      if (fileExpired == null) {
        break missingId;
      }

      id = R.id.swipeContent;
      ConstraintLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      // This view is not looked up: the root itself serves as it. rootView must therefore be a
      // SwipeMenuLayout, or this cast throws ClassCastException before theme and tvArrow are
      // checked.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      return new WmLiveRecordListItemBinding((SwipeMenuLayout) rootView, copyLinkRecord, date,
          deleteRecord, fileExpired, swipeContent, swipeMenuLayout, theme, tvArrow);
    }
    // getResourceName turns the numeric id left by the failed lookup into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
