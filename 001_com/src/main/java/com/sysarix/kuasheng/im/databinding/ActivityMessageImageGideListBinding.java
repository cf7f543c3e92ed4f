/*
 * Binds the activity_message_image_gide_list layout to final fields. Its LinearLayout root holds a
 * KyeActionBar, a RecyclerView, a TextView emptyView, a LinearLayout layoutBottom and two more
 * TextViews. inflate builds the root and passes it to bind. bind resolves six children by id,
 * fills container with the root itself, and throws naming the first id it could not find.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class ActivityMessageImageGideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  private ActivityMessageImageGideListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout container, @NonNull TextView emptyView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recycler,
      @NonNull TextView tvDownload, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.emptyView = emptyView;
    this.layoutBottom = layoutBottom;
    this.recycler = recycler;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageImageGideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageImageGideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_image_gide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageImageGideListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so breaking out of the labeled block leaves the failing id available
    // to the error path.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Taken from the root by a cast between two lookups. It cannot be null, so it has no check,
      // but a root of another class throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ActivityMessageImageGideListBinding((LinearLayout) rootView, actionBar, container,
          emptyView, layoutBottom, recycler, tvDownload, tvShare);
    }
    // For example, with action_bar present but empty_view absent, id is R.id.empty_view here, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
