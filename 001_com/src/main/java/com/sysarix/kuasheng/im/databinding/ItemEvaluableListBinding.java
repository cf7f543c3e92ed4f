/*
 * Binds one item_evaluable_list tree and keeps references to its five named children: two
 * ImageViews, a MaskImageView, a divider View and a name TextView. Both inflate overloads end in
 * bind, which requires every child. bind reports the first absent child by resource name in a
 * NullPointerException; otherwise it passes the children and the LinearLayout root to the private
 * constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemEvaluableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEvaluated;

  @NonNull
  public final MaskImageView ivProfile;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View marginDivider;

  @NonNull
  public final TextView tvName;

  private ItemEvaluableListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEvaluated,
      @NonNull MaskImageView ivProfile, @NonNull ImageView ivRightArrow,
      @NonNull View marginDivider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEvaluated = ivEvaluated;
    this.ivProfile = ivProfile;
    this.ivRightArrow = ivRightArrow;
    this.marginDivider = marginDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluableListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the item's root, not the
    // parent, is returned and then bound.
    View root = inflater.inflate(R.layout.item_evaluable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluableListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and each one first stores its id. A failed check therefore
    // leaves id naming the first missing child, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_evaluated;
      ImageView ivEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluated == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      MaskImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      // Because the declared type is View, any view type with margin_divider passes this check.
      // The typed lookups above throw a ClassCastException if the view found has another type.
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemEvaluableListBinding((LinearLayout) rootView, ivEvaluated, ivProfile,
          ivRightArrow, marginDivider, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
