/*
 * Binds the search results fragment layout. inflate parses the layout resource and passes its
 * FrameLayout root to bind. bind finds four required views by ID: an empty-state image and its
 * LinearLayout, a RecyclerView for results and an error tip text. The first one not found ends
 * binding with a NullPointerException naming its ID. Whether these views are shown or hidden is
 * not decided here; they are only located.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class FragmentSearchAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvErrorTip;

  private FragmentSearchAppBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rv, @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only. The separate addView attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves the missing view's
    // ID for the message. For example, a layout lacking tv_error_tip passes three lookups and then
    // reports tv_error_tip.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new FragmentSearchAppBinding((FrameLayout) rootView, ivEmpty, layoutEmpty, rv,
          tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
