/*
 * Binds the layout_search_app layout to its single tv_search text view; the LinearLayout root is
 * also exposed as container. Both inflate overloads end in bind.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class LayoutSearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvSearch;

  private LayoutSearchAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.container = container;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means the returned view is always the
    // root itself, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.layout_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchAppBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so a root of another type throws
    // ClassCastException before tv_search is looked up.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // With one required child, the block breaks only when tv_search is absent, so the message
    // always names tv_search.
    missingId: {
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutSearchAppBinding((LinearLayout) rootView, container, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
