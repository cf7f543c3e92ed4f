/*
 * Binds the language selection screen, whose root is a ConstraintLayout containing a HeaderView
 * and a LanguageSelectRecyclerView. inflate creates the layout without attaching it, optionally
 * adds it to a parent, and passes it to bind. bind checks the header, takes the root itself as
 * languageSelectListView, then checks the recycler view, throwing on the first missing id.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.LanguageSelectRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmSettingsActivityLanguageSelectListBinding implements ViewBinding {
  /**
   * Same object as languageSelectListView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView detailInfoHeaderView;

  @NonNull
  public final ConstraintLayout languageSelectListView;

  @NonNull
  public final LanguageSelectRecyclerView rlLanguage;

  private WmSettingsActivityLanguageSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView detailInfoHeaderView,
      @NonNull ConstraintLayout languageSelectListView,
      @NonNull LanguageSelectRecyclerView rlLanguage) {
    this.rootView = rootView;
    this.detailInfoHeaderView = detailInfoHeaderView;
    this.languageSelectListView = languageSelectListView;
    this.rlLanguage = rlLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivityLanguageSelectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityLanguageSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.wm_settings_activity_language_select_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityLanguageSelectListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.detailInfoHeaderView;
      HeaderView detailInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoHeaderView == null) {
        break missingId;
      }

      // The root is cast only after the header lookup, so a missing header is reported by its id
      // whatever the root's type. If the header is found and the root is not a ConstraintLayout,
      // ClassCastException is thrown here.
      ConstraintLayout languageSelectListView = (ConstraintLayout) rootView;

      id = R.id.rlLanguage;
      LanguageSelectRecyclerView rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root; it is the same object as
      // languageSelectListView.
      return new WmSettingsActivityLanguageSelectListBinding((ConstraintLayout) rootView,
          detailInfoHeaderView, languageSelectListView, rlLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
