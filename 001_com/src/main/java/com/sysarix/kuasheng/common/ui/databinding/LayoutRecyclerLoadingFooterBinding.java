/*
 * Holds typed references into a list footer whose root is a RelativeLayout. The footer has three
 * children: a LinearLayout named loading, a text view named noMore and a ProgressBar. inflate
 * builds the tree and passes the root to bind. bind resolves the three children by ID in a fixed
 * order. A missing one stops bind with an exception naming that ID, so a returned holder always
 * has all three.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutRecyclerLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView noMore;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Reachable only from bind, which passes in children already checked for null.
   */
  private LayoutRecyclerLoadingFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loading, @NonNull TextView noMore, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.loading = loading;
    this.noMore = noMore;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, with parent giving only layout parameters; addView attaches
    // it afterwards if requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_recycler_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerLoadingFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go loading, no_more, pb_loading, each storing its ID in id first. For example, if
    // loading and no_more exist but pb_loading does not, the third check breaks with id equal to
    // R.id.pb_loading. The exception message then carries that resource name.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_more;
      TextView noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type shows up as
      // ClassCastException rather than as a missing ID.
      return new LayoutRecyclerLoadingFooterBinding((RelativeLayout) rootView, loading, noMore,
          pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
