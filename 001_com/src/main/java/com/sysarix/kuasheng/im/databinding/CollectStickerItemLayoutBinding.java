/*
 * Binds collect_sticker_item_layout: a ConstraintLayout root with a FrameLayout container, a
 * CheckBox and an ImageView. The inflate overloads delegate to bind, which resolves the three
 * children by id and builds the binding only when all are present.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class CollectStickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addContainer;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView singleIv;

  /**
   * Private; every instance comes from bind with three non-null children.
   */
  private CollectStickerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addContainer, @NonNull CheckBox check, @NonNull ImageView singleIv) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.check = check;
    this.singleIv = singleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectStickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root, which bind requires; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.collect_sticker_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectStickerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If check and single_iv are both missing, id still holds check when the break fires, so only
    // check appears in the error.
    missingId: {
      id = R.id.add_container;
      FrameLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.single_iv;
      ImageView singleIv = ViewBindings.findChildViewById(rootView, id);
      if (singleIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CollectStickerItemLayoutBinding((ConstraintLayout) rootView, addContainer, check,
          singleIv);
    }
    // getResourceName maps the stored id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
