/*
 * Holds typed references into the top search bar layout. Its LinearLayout root is exposed both as
 * getRoot and as llBarSearchRoot. inflate builds the view tree, and bind then resolves the card,
 * the ClearableEditText and the cancel text by ID. bind stops at the first ID it cannot find and
 * throws with that ID's resource name. An instance exists only once all four references are set.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class LayoutGlobalTopSearchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBarSearchRoot;

  @NonNull
  public final CardView searchBarCt;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null on a returned holder.
   */
  private LayoutGlobalTopSearchEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBarSearchRoot, @NonNull CardView searchBarCt,
      @NonNull ClearableEditText searchView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llBarSearchRoot = llBarSearchRoot;
    this.searchBarCt = searchBarCt;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalTopSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalTopSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent is used only for layout parameters. The addView
    // call attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_global_top_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalTopSearchEditBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes before any ID is assigned, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup runs. In that case id is never read.
    missingId: {
      LinearLayout llBarSearchRoot = (LinearLayout) rootView;

      // Lookups run in the order search_bar_ct, search_view, tv_cancel, and id tracks the current
      // one. If search_view is absent, the break happens with id equal to R.id.search_view, and
      // the message reports that name rather than tv_cancel.
      id = R.id.search_bar_ct;
      CardView searchBarCt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCt == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new LayoutGlobalTopSearchEditBinding((LinearLayout) rootView, llBarSearchRoot,
          searchBarCt, searchView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
