/*
 * Gives typed access to a header layout whose views are added straight into a caller's container,
 * with two image views and three text views. inflate adds the layout's views into the given parent
 * and then hands that same parent to bind, so the parent becomes the binding's root. bind looks up
 * each of the five ids under the root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. The fields are set once in the private
 * constructor and never change.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmBlackHeaderViewBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; with inflate, that is the caller's parent and not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final TextView tvMiddleBottom;

  @NonNull
  public final TextView tvMiddleTop;

  @NonNull
  public final TextView tvRight;

  private WmBlackHeaderViewBinding(@NonNull View rootView, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivLeft2, @NonNull TextView tvMiddleBottom,
      @NonNull TextView tvMiddleTop, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.tvMiddleBottom = tvMiddleBottom;
    this.tvMiddleTop = tvMiddleTop;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBlackHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the layout's views are placed directly inside it and it
    // becomes the root; a null parent throws here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent, so bind can then find them
    // under parent.
    inflater.inflate(R.layout.wm_black_header_view, parent);
    // Binds the parent rather than the value inflate returned, because the ids are looked up under
    // the container that now holds the views.
    return bind(parent);
  }

  @NonNull
  public static WmBlackHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so after any break id names the view that
    // failed; for example, if ivLeft1 is found but ivLeft2 is not, the exception names
    // R.id.ivLeft2.
    missingId: {
      id = R.id.ivLeft1;
      ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.ivLeft2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.tvMiddleBottom;
      TextView tvMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleBottom == null) {
        break missingId;
      }

      id = R.id.tvMiddleTop;
      TextView tvMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTop == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all five lookups return a view.
      return new WmBlackHeaderViewBinding((View) rootView, ivLeft1, ivLeft2, tvMiddleBottom,
          tvMiddleTop, tvRight);
    }
    // Turns the numeric id into its resource name so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
