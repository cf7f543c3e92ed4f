/*
 * Holds typed references to the views of the activity_assist_detail_list layout so callers need no
 * repeated lookups. Callers either inflate the layout, which hands the new root to bind, or pass
 * an existing root straight to bind. bind resolves all six required children by id and builds the
 * object only when every one is found. Otherwise it throws, naming the first id missing. The
 * fields and root never change after construction.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAssistDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAssistDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout empty, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters. Attaching is always false here and done by
    // hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_assist_detail_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistDetailListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If every lookup succeeds, the method returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAssistDetailListBinding((LinearLayout) rootView, actionBar, empty,
          emptyImage, emptyText, mRecycler, refreshLayout);
    }
    // For example, if empty_image is absent, the lookups for action_bar and empty succeed and id
    // is left at R.id.empty_image. The message then ends with a resource name of the form
    // package:id/empty_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
