/*
 * Holds typed references into the inflated global search layout, whose root is a FrameLayout. Both
 * inflate methods inflate that layout and pass the root to bind. bind looks up the card and the
 * search text child by ID, reuses the root as container, and builds the holder. getRoot later
 * returns that same root. If a required child is missing, bind throws rather than return a partly
 * filled holder.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvSearch;

  private LayoutGlobalSearchBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull TextView tvSearch) {
    // The constructor is private, so bind is the only way to get an instance, and every field has
    // been checked non-null by then.
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view; parent only shapes the layout
    // parameters. Attaching happens through addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. Breaking out of this labelled block
    // therefore leaves id naming the first child not found, and that name goes into the exception
    // message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container is the root itself rather than a child, so it is cast instead of searched for; a
      // root of another type fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutGlobalSearchBinding((FrameLayout) rootView, cardView, container, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
