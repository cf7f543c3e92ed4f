/*
 * Binds the app sorting bottom sheet layout. inflate parses the layout resource and passes its
 * FrameLayout root to bind. bind looks up, in order, the close icon, the height-capped recycler
 * list and the completion text by ID. The first missing view stops binding with a
 * NullPointerException that names its ID, so a returned holder always has all three views.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;

import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;
import com.sysarix.kuasheng.workbench.R;

public final class BottomSheetDialogAppSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final TextView tvComplete;

  private BottomSheetDialogAppSortBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView rv, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAppSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAppSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take layout params from that
    // parent. The separate addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_app_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAppSortBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw with id still
    // set to the view not found. For example, it holds R.id.rv when the close icon exists but the
    // list does not.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new BottomSheetDialogAppSortBinding((FrameLayout) rootView, ivClose, rv, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
