/*
 * Wraps the enhance_tab_layout resource, whose root is a RelativeLayout, and exposes its single
 * TabLayout child as a typed field. Both inflate overloads inflate the layout detached and then
 * hand the root to bind. bind looks up the tab view by id and either builds the binding or throws,
 * naming the id it could not find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sysarix.android.app.site.R;

public final class EnhanceTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout enhanceTabView;

  private EnhanceTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout enhanceTabView) {
    this.rootView = rootView;
    this.enhanceTabView = enhanceTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnhanceTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnhanceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The addView
    // below then does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.enhance_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnhanceTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enhance_tab_view;
      TabLayout enhanceTabView = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTabView == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root class raises
      // ClassCastException.
      return new EnhanceTabLayoutBinding((RelativeLayout) rootView, enhanceTabView);
    }
    // getResourceName turns the numeric id into a package:type/name string, for example one ending
    // in id/enhance_tab_view, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
