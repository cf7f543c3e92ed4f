/*
 * Holds typed references into a search layout whose root is a ShadowLayout. The root is exposed
 * both through getRoot and as container. inflate creates the tree and passes it to bind. bind
 * casts the root and finds the single tv_search child, throwing with that ID's resource name if it
 * is absent.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so holders come only from bind, after tv_search has been found.
   */
  private LayoutSearchBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout container,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.container = container;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it; addView attaches it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root that is not a ShadowLayout throws
      // ClassCastException without reaching the lookup. id is then never read.
      ShadowLayout container = (ShadowLayout) rootView;

      // tv_search is the only lookup, so whenever the label is exited, id is R.id.tv_search.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutSearchBinding((ShadowLayout) rootView, container, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
