/*
 * Wraps the inflated dialog_more layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and end in bind, and
 * callers can also hand an already inflated root to bind directly. bind looks up fifteen views
 * under the root in a fixed order and wraps each of the ten item_more_N views in a
 * ViewMoreItemBinding. It throws on the first view it cannot find. Once built, the object only
 * holds view references and keeps no other state.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

/** The generated view binding class for the R.layout.dialog_more resource. */
public final class DialogMoreBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten item fields hold nested bindings rather than raw views, so an item's own children are
   * reached through them. They are declared and looked up in name order, which puts itemMore10
   * right after itemMore1.
   */
  @NonNull
  public final ViewMoreItemBinding itemMore1;

  @NonNull
  public final ViewMoreItemBinding itemMore10;

  @NonNull
  public final ViewMoreItemBinding itemMore2;

  @NonNull
  public final ViewMoreItemBinding itemMore3;

  @NonNull
  public final ViewMoreItemBinding itemMore4;

  @NonNull
  public final ViewMoreItemBinding itemMore5;

  @NonNull
  public final ViewMoreItemBinding itemMore6;

  @NonNull
  public final ViewMoreItemBinding itemMore7;

  @NonNull
  public final ViewMoreItemBinding itemMore8;

  @NonNull
  public final ViewMoreItemBinding itemMore9;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are built only through bind, which checks each looked-up view for null
   * before calling this.
   */
  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull ViewMoreItemBinding itemMore1,
      @NonNull ViewMoreItemBinding itemMore10, @NonNull ViewMoreItemBinding itemMore2,
      @NonNull ViewMoreItemBinding itemMore3, @NonNull ViewMoreItemBinding itemMore4,
      @NonNull ViewMoreItemBinding itemMore5, @NonNull ViewMoreItemBinding itemMore6,
      @NonNull ViewMoreItemBinding itemMore7, @NonNull ViewMoreItemBinding itemMore8,
      @NonNull ViewMoreItemBinding itemMore9, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rowTwo, @NonNull TextView tvCancel, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMore1 = itemMore1;
    this.itemMore10 = itemMore10;
    this.itemMore2 = itemMore2;
    this.itemMore3 = itemMore3;
    this.itemMore4 = itemMore4;
    this.itemMore5 = itemMore5;
    this.itemMore6 = itemMore6;
    this.itemMore7 = itemMore7;
    this.itemMore8 = itemMore8;
    this.itemMore9 = itemMore9;
    this.ivIcon = ivIcon;
    this.rowTwo = rowTwo;
    this.tvCancel = tvCancel;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given attachToRoot false, so it returns the layout's own root rather
   * than parent, and the root is added by hand afterwards. When attachToParent is true, parent
   * must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if both item_more_10 and item_more_2 are absent, the lookup for item_more_10 runs
    // first, so the message names item_more_10.
    missingId: {
      id = R.id.item_more_1;
      View itemMore1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore1 == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its view is found, so if
      // ViewMoreItemBinding.bind throws, that happens before any later id is checked.
      ViewMoreItemBinding binding_itemMore1 = ViewMoreItemBinding.bind(itemMore1);

      id = R.id.item_more_10;
      View itemMore10 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore10 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore10 = ViewMoreItemBinding.bind(itemMore10);

      id = R.id.item_more_2;
      View itemMore2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore2 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore2 = ViewMoreItemBinding.bind(itemMore2);

      id = R.id.item_more_3;
      View itemMore3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore3 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore3 = ViewMoreItemBinding.bind(itemMore3);

      id = R.id.item_more_4;
      View itemMore4 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore4 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore4 = ViewMoreItemBinding.bind(itemMore4);

      id = R.id.item_more_5;
      View itemMore5 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore5 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore5 = ViewMoreItemBinding.bind(itemMore5);

      id = R.id.item_more_6;
      View itemMore6 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore6 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore6 = ViewMoreItemBinding.bind(itemMore6);

      id = R.id.item_more_7;
      View itemMore7 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore7 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore7 = ViewMoreItemBinding.bind(itemMore7);

      id = R.id.item_more_8;
      View itemMore8 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore8 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore8 = ViewMoreItemBinding.bind(itemMore8);

      id = R.id.item_more_9;
      View itemMore9 = ViewBindings.findChildViewById(rootView, id);
      if (itemMore9 == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_itemMore9 = ViewMoreItemBinding.bind(itemMore9);

      // The five plain views from here on are kept as found, with no nested binding.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.row_two;
      ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a LinearLayout, and that check comes after every
      // missing-view check.
      return new DialogMoreBinding((LinearLayout) rootView, binding_itemMore1, binding_itemMore10,
          binding_itemMore2, binding_itemMore3, binding_itemMore4, binding_itemMore5,
          binding_itemMore6, binding_itemMore7, binding_itemMore8, binding_itemMore9, ivIcon,
          rowTwo, tvCancel, tvDescribe, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
