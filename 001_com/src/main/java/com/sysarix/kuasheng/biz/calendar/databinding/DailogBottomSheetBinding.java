/*
 * Binds the bottom-sheet layout, whose LinearLayout root holds a cancel TextView, a RecyclerView,
 * a line View and a title TextView. inflate builds the tree and bind checks that all four children
 * exist before it returns an instance holding them.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class DailogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitleTitle;

  /**
   * Only bind calls this, and by then each of the four views has been found.
   */
  private DailogBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull RecyclerView rvSheet, @NonNull View titleLine, @NonNull TextView tvTitleTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvSheet = rvSheet;
    this.titleLine = titleLine;
    this.tvTitleTitle = tvTitleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sizes the root for parent without adding it to parent. The add below happens only on
    // request.
    View root = inflater.inflate(R.layout.dailog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_cancel is missing, the first check breaks with id at R.id.btn_cancel, and rv_sheet,
    // title_line and tv_title_title are not searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new DailogBottomSheetBinding((LinearLayout) rootView, btnCancel, rvSheet, titleLine,
          tvTitleTitle);
    }
    // Reports only the first missing id, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
