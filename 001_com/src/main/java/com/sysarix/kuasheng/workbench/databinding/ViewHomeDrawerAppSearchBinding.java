/*
 * Binds the view_home_drawer_app_search layout, a RelativeLayout root also exposed as
 * layoutDrawerSearch, to its one tv_search text view. inflate builds the tree and defers to bind,
 * which is the only way to get an instance.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class ViewHomeDrawerAppSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDrawerSearch;

  @NonNull
  public final TextView tvSearch;

  private ViewHomeDrawerAppSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDrawerSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.layoutDrawerSearch = layoutDrawerSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDrawerAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDrawerAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root here because attach is false. Attaching is handled by
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_drawer_app_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDrawerAppSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // layoutDrawerSearch is the same object as rootView. A root that is not a RelativeLayout
      // throws ClassCastException before the tv_search lookup.
      RelativeLayout layoutDrawerSearch = (RelativeLayout) rootView;

      id = R.id.tv_search;
      // The search covers only rootView's children, not rootView itself, so the root's own id
      // cannot satisfy this lookup.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ViewHomeDrawerAppSearchBinding((RelativeLayout) rootView, layoutDrawerSearch,
          tvSearch);
    }
    // Only a missing tv_search leads here, so id always equals R.id.tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
