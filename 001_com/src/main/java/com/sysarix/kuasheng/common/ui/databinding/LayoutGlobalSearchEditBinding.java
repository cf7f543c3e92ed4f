/*
 * Holds typed references into the editable global search layout. The root is a FrameLayout, and
 * tvSearch here is a ClearableEditText. inflate produces the root and hands it to bind. bind finds
 * cardView and tvSearch by ID, in that order, and treats the root itself as container. It throws
 * on the first missing child, naming its resource ID.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public final class LayoutGlobalSearchEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText tvSearch;

  /**
   * Private, so an instance only exists after bind has found every child it takes.
   */
  private LayoutGlobalSearchEditBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout container,
      @NonNull ClearableEditText tvSearch) {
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
  public static LayoutGlobalSearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalSearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached, whatever parent is; when attachToParent is true,
    // addView attaches it afterwards, and a null parent would then fail.
    View root = inflater.inflate(R.layout.layout_global_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalSearchEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. For
    // example, a layout with cardView but no tv_search exits at the second check with id equal to
    // R.id.tv_search. The label and the String below share the name missingId, which Java allows
    // because labels and variables are separate name spaces.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root doubles as container; casting it fails with ClassCastException if the layout's
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_search;
      ClearableEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutGlobalSearchEditBinding((FrameLayout) rootView, cardView, container,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
