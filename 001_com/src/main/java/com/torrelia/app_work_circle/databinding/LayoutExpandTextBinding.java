/*
 * Wraps the expandable-text layout: a LinearLayout root with two TextViews, one for the content
 * and one for the expand control. The inflate overloads both end in bind, which finds each
 * TextView by id and throws with the missing view's name if either is absent.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class LayoutExpandTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandContent;

  private LayoutExpandTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExpand,
      @NonNull TextView tvExpandContent) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
    this.tvExpandContent = tvExpandContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens just below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_expand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandTextBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The labelled block gives both lookups one error exit. Since tv_expand is checked first, when
    // both views are missing the message names tv_expand.
    missingId: {
      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand_content;
      TextView tvExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast expects the layout root to be a
      // LinearLayout.
      return new LayoutExpandTextBinding((LinearLayout) rootView, tvExpand, tvExpandContent);
    }
    // Converts the id that failed into its resource name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
