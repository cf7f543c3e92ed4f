/*
 * Binds the wm_item_translator_info layout, a ConstraintLayout row, to a switch ImageView and
 * three TextViews: two language labels and a translator name. bind resolves the four ids in a
 * fixed order (ivLangSwitch, tvLang1, tvLang2, tvTranslatorName) and reuses the single id
 * variable, so the thrown message always names the first id that failed to resolve. A successful
 * bind passes all four views and the root to the private constructor, the only way an instance is
 * made.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmItemTranslatorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLangSwitch;

  @NonNull
  public final TextView tvLang1;

  @NonNull
  public final TextView tvLang2;

  @NonNull
  public final TextView tvTranslatorName;

  private WmItemTranslatorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLangSwitch, @NonNull TextView tvLang1, @NonNull TextView tvLang2,
      @NonNull TextView tvTranslatorName) {
    this.rootView = rootView;
    this.ivLangSwitch = ivLangSwitch;
    this.tvLang1 = tvLang1;
    this.tvLang2 = tvLang2;
    this.tvTranslatorName = tvTranslatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTranslatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent skips attachment and any layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTranslatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root, which bind needs; with
    // true it would return parent instead. The manual addView restores attachment when it is
    // requested.
    View root = inflater.inflate(R.layout.wm_item_translator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTranslatorInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivLangSwitch;
      ImageView ivLangSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLangSwitch == null) {
        break missingId;
      }

      id = R.id.tvLang1;
      TextView tvLang1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLang1 == null) {
        break missingId;
      }

      id = R.id.tvLang2;
      TextView tvLang2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLang2 == null) {
        break missingId;
      }

      // Suppose tvLang1 and tvLang2 exist but this lookup returns null. Then id equals
      // R.id.tvTranslatorName, and that name goes into the exception.
      id = R.id.tvTranslatorName;
      TextView tvTranslatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different type throws ClassCastException before any
      // instance exists.
      return new WmItemTranslatorInfoBinding((ConstraintLayout) rootView, ivLangSwitch, tvLang1,
          tvLang2, tvTranslatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
