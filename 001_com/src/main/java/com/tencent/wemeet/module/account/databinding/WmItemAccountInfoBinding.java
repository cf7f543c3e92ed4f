/*
 * Binds one account information row: a ConstraintLayout holding an upgrade button, a content text
 * and a label. Both inflate overloads route the new root to bind. bind finds the three children by
 * id in a fixed order and throws on the first one that is absent.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

public final class WmItemAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccountInfoUpgrade;

  @NonNull
  public final TextView tvAccountInfoContent;

  @NonNull
  public final TextView tvAccountInfoLabel;

  private WmItemAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccountInfoUpgrade, @NonNull TextView tvAccountInfoContent,
      @NonNull TextView tvAccountInfoLabel) {
    this.rootView = rootView;
    this.btnAccountInfoUpgrade = btnAccountInfoUpgrade;
    this.tvAccountInfoContent = tvAccountInfoContent;
    this.tvAccountInfoLabel = tvAccountInfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_item_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemAccountInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing child. For
    // example, with the button present but tvAccountInfoContent absent, the label is never
    // searched and the message names tvAccountInfoContent.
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

      id = R.id.tvAccountInfoLabel;
      TextView tvAccountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoLabel == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, or it throws ClassCastException.
      return new WmItemAccountInfoBinding((ConstraintLayout) rootView, btnAccountInfoUpgrade,
          tvAccountInfoContent, tvAccountInfoLabel);
    }
    // The resource name, in package:id/entry form, replaces the bare integer id in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
