/*
 * Binds the wm_layout_top_bubble_view layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding root. inflate requires that
 * parent, adds the layout's views to it and calls bind on it. bind finds the arrow, ivContent and
 * tvContent children and throws a NullPointerException naming the first one absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmLayoutTopBubbleViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed, not a view taken from the
   * layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private WmLayoutTopBubbleViewBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutTopBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent and returns parent, so bind searches parent's
    // descendants. There is no detached overload because a parent is always needed.
    inflater.inflate(R.layout.wm_layout_top_bubble_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLayoutTopBubbleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WmLayoutTopBubbleViewBinding(rootView, arrow, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
