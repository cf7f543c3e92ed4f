/*
 * Gives typed access to a LinearLayout-rooted tab item holding an indicator view and a text label.
 * inflate always inflates without attaching, optionally adds the view to parent, and then
 * delegates to bind. bind returns a binding only if both children are found, and otherwise throws
 * with the missing id's resource name.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabItemIndicator;

  @NonNull
  public final TextView tabItemText;

  private TabItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View tabItemIndicator,
      @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemIndicator = tabItemIndicator;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // attaching it yet. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, tab_item_indicator then tab_item_text. id keeps the last one tried, so
    // the error path names the first child that was not found.
    missingId: {
      id = R.id.tab_item_indicator;
      View tabItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.tab_item_text;
      TextView tabItemText = ViewBindings.findChildViewById(rootView, id);
      if (tabItemText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though both
      // lookups succeeded.
      return new TabItemLayoutBinding((LinearLayout) rootView, tabItemIndicator, tabItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
