/*
 * Binds the in-subscribe calendar dialog layout, a RelativeLayout root holding a
 * MaxHeightRecyclerView, three TextViews and a LinearLayout. inflate loads
 * R.layout.dialog_calendar_in_subscribe and passes the tree to bind. bind checks the five children
 * in order and returns an instance only when every one is present, otherwise it throws with the
 * first missing id's name. The public fields are final references to views inside getRoot.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;

public final class DialogCalendarInSubscribeBinding implements ViewBinding {
  /**
   * A RelativeLayout, so bind's cast and getRoot's return type both depend on the layout's top
   * element being that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvCalendarDialogRecycler;

  @NonNull
  public final TextView tvCalendarDialogContent;

  @NonNull
  public final TextView tvCalendarDialogOk;

  @NonNull
  public final TextView tvCalendarDialogTitle;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Private, so instances come only from bind, with all five views already confirmed non-null.
   */
  private DialogCalendarInSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView rvCalendarDialogRecycler,
      @NonNull TextView tvCalendarDialogContent, @NonNull TextView tvCalendarDialogOk,
      @NonNull TextView tvCalendarDialogTitle, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.rvCalendarDialogRecycler = rvCalendarDialogRecycler;
    this.tvCalendarDialogContent = tvCalendarDialogContent;
    this.tvCalendarDialogOk = tvCalendarDialogOk;
    this.tvCalendarDialogTitle = tvCalendarDialogTitle;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarInSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarInSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Whether the root is added to parent
    // is decided by the addView check below.
    View root = inflater.inflate(R.layout.dialog_calendar_in_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarInSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run rv_calendar_dialog_recycler first and v_content last. If the recycler is
    // missing, none of the TextViews are searched and the error names rv_calendar_dialog_recycler.
    missingId: {
      id = R.id.rv_calendar_dialog_recycler;
      // The lookup's generic return is typed by the variable, so a view with this id that is not a
      // MaxHeightRecyclerView fails with ClassCastException here rather than through the
      // missing-view path.
      MaxHeightRecyclerView rvCalendarDialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarDialogRecycler == null) {
        break missingId;
      }

      id = R.id.tv_calendar_dialog_content;
      TextView tvCalendarDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_calendar_dialog_ok;
      TextView tvCalendarDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_calendar_dialog_title;
      TextView tvCalendarDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // All five children exist, and the root is cast to RelativeLayout for the private
      // constructor.
      return new DialogCalendarInSubscribeBinding((RelativeLayout) rootView,
          rvCalendarDialogRecycler, tvCalendarDialogContent, tvCalendarDialogOk,
          tvCalendarDialogTitle, vContent);
    }
    // Only the first absent id reaches this point. Later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
