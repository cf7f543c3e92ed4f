/*
 * Holds typed references to the views of layout_workbench_empty, so callers can reach the reload
 * button, the error image and texts, and the two LinearLayout containers without repeated lookups.
 * The inflate methods build the view tree and pass it to bind. bind looks up each required child
 * by id, throws on the first one absent, and otherwise hands every view to the private
 * constructor. All fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutWorkbenchEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same cast that fills the public root field, so
   * both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final ImageView ivErrBk;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Refers to the top-level view itself rather than a child found by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvErrContent;

  @NonNull
  public final TextView tvErrTitle;

  private LayoutWorkbenchEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnReload,
      @NonNull ImageView ivErrBk, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutLoading, @NonNull FrameLayout root, @NonNull TextView tvErrContent,
      @NonNull TextView tvErrTitle) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.ivErrBk = ivErrBk;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.root = root;
    this.tvErrContent = tvErrContent;
    this.tvErrTitle = tvErrTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkbenchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkbenchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; false is always
    // passed so attaching happens below, under the caller's flag.
    View root = inflater.inflate(R.layout.layout_workbench_empty, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkbenchEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_reload;
      TextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_err_bk;
      ImageView ivErrBk = ViewBindings.findChildViewById(rootView, id);
      if (ivErrBk == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // No lookup is needed here because the passed view is itself this FrameLayout; the cast
      // throws ClassCastException if the root is another type.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_err_content;
      TextView tvErrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrContent == null) {
        break missingId;
      }

      id = R.id.tv_err_title;
      TextView tvErrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTitle == null) {
        break missingId;
      }

      return new LayoutWorkbenchEmptyBinding((FrameLayout) rootView, btnReload, ivErrBk, layoutEmpty,
          layoutLoading, root, tvErrContent, tvErrTitle);
    }
    // Reached only through a break, with id holding the first id in lookup order that was missing.
    // For example, if btn_reload and tv_err_title are both absent, the message names btn_reload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
