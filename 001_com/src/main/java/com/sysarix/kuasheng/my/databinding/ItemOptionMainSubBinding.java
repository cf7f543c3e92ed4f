/*
 * Binds the item_option_main_sub layout, a RelativeLayout root with an edit icon and two text
 * views, to typed final fields. The inflate overloads inflate the layout and hand its root to
 * bind, which finds the three children by id and throws if any of them is absent.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ItemOptionMainSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvItemMain;

  @NonNull
  public final TextView tvSub;

  /**
   * Reached only through bind, after all three children were found non-null.
   */
  private ItemOptionMainSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvItemMain, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvItemMain = tvItemMain;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionMainSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionMainSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached below only on
    // request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_option_main_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionMainSubBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The lookups run in the order iv_edit, tvItemMain, tvSub, and the first one that returns null
    // decides which id the exception reports.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvItemMain;
      TextView tvItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMain == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new ItemOptionMainSubBinding((RelativeLayout) rootView, ivEdit, tvItemMain, tvSub);
    }
    // The message is the fixed prefix followed by the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
