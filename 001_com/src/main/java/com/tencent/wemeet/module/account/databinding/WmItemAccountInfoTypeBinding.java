/*
 * Binds an account information row whose third view is an image: the ConstraintLayout root holds
 * an upgrade button, a content text and an ImageView under the id tvAccountInfoType. The button
 * and content ids are the same as in the plain account row. bind searches only under this layout's
 * own root, though, so each row gets its own views. Inflation always ends in bind, which throws on
 * the first id it cannot find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmItemAccountInfoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccountInfoUpgrade;

  @NonNull
  public final TextView tvAccountInfoContent;

  /**
   * The view under this id is read as an ImageView. The assignment in bind casts the lookup
   * result, so any other view type throws ClassCastException there.
   */
  @NonNull
  public final ImageView tvAccountInfoType;

  private WmItemAccountInfoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccountInfoUpgrade, @NonNull TextView tvAccountInfoContent,
      @NonNull ImageView tvAccountInfoType) {
    this.rootView = rootView;
    this.btnAccountInfoUpgrade = btnAccountInfoUpgrade;
    this.tvAccountInfoContent = tvAccountInfoContent;
    this.tvAccountInfoType = tvAccountInfoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemAccountInfoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemAccountInfoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.wm_item_account_info_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemAccountInfoTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The lookups run in the order button, content, image. The first null stops the block with id
    // holding that view's id, so at most one missing id is reported per call.
    missingId: {
      id = R.id.btnAccountInfoUpgrade;
      Button btnAccountInfoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoUpgrade == null) {
        break missingId;
      }

      id = R.id.tvAccountInfoContent;
      TextView tvAccountInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoContent == null) {
        break missingId;
      }

      id = R.id.tvAccountInfoType;
      ImageView tvAccountInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoType == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root.
      return new WmItemAccountInfoTypeBinding((ConstraintLayout) rootView, btnAccountInfoUpgrade,
          tvAccountInfoContent, tvAccountInfoType);
    }
    // Only reached after a break, so id always refers to a child that was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
