/*
 * Binds the adapter_expandable_footer layout: a LinearLayout root plus one TextView found by
 * R.id.tv_expandable_footer. inflate builds the tree and hands it to bind, which returns the
 * binding or throws when that view is absent.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;

public final class AdapterExpandableFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpandableFooter;

  private AdapterExpandableFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpandableFooter) {
    this.rootView = rootView;
    this.tvExpandableFooter = tvExpandableFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the footer root. Attaching, if requested, follows as
    // a separate addView.
    View root = inflater.inflate(R.layout.adapter_expandable_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, no labeled block is needed and the null check throws directly.
   * The root cast comes after it, so a missing TextView is reported before a wrong root type.
   */
  @NonNull
  public static AdapterExpandableFooterBinding bind(@NonNull View rootView) {
    int id = R.id.tv_expandable_footer;
    TextView tvExpandableFooter = ViewBindings.findChildViewById(rootView, id);
    if (tvExpandableFooter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterExpandableFooterBinding((LinearLayout) rootView, tvExpandableFooter);
  }
}
