/*
 * Inflates or wraps a language row whose root is a ConstraintLayout and exposes the root and one
 * text view; inflate builds the tree and hands it to bind, which checks the single child before
 * calling the private constructor.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;

public final class WmSettingsItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final TextView tvLanguage;

  private WmSettingsItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguage, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.clLanguage = clLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_settings_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsItemLanguageBinding bind(@NonNull View rootView) {
    // clLanguage is the root itself cast to ConstraintLayout, so rootView and clLanguage hold the
    // same object; a root of another type throws ClassCastException before the text view is looked
    // up.
    ConstraintLayout clLanguage = (ConstraintLayout) rootView;

    int id = R.id.tvLanguage;
    TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed, and a missing tvLanguage throws at once
    // with its resource name in the message.
    if (tvLanguage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WmSettingsItemLanguageBinding((ConstraintLayout) rootView, clLanguage, tvLanguage);
  }
}
