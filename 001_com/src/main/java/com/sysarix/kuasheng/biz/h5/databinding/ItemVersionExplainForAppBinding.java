/*
 * Binds the item_version_explain_for_app layout, a LinearLayout holding one TextView for the
 * explanation text. bind finds that text view beneath the root and throws naming its id if it is
 * absent.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

/** The generated view binding class for the R.layout.item_version_explain_for_app resource. */
public final class ItemVersionExplainForAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExplainContent;

  private ItemVersionExplainForAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExplainContent) {
    this.rootView = rootView;
    this.tvExplainContent = tvExplainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionExplainForAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. With false, parent only supplies layout params to
   * the inflated root.
   */
  @NonNull
  public static ItemVersionExplainForAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version_explain_for_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionExplainForAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports tvExplainContent.
      id = R.id.tvExplainContent;
      TextView tvExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a missing text view is reported before a
      // wrong root type.
      return new ItemVersionExplainForAppBinding((LinearLayout) rootView, tvExplainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
