/*
 * Binds the loading overlay layout: a RelativeLayout root holding a text label and a progress bar.
 * The inflate overloads create the layout and pass its root to bind. bind finds the two children,
 * reuses the root as the progress dialog view and throws naming the first missing id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmUnipayLayoutLoaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView unipayIdLoadingTxt;

  /**
   * Always the same object as the root returned by getRoot(), because bind assigns the root to
   * this field without a lookup.
   */
  @NonNull
  public final RelativeLayout unipayIdProgressDialog;

  @NonNull
  public final ProgressBar unipayProgress;

  private WmUnipayLayoutLoaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unipayIdLoadingTxt, @NonNull RelativeLayout unipayIdProgressDialog,
      @NonNull ProgressBar unipayProgress) {
    this.rootView = rootView;
    this.unipayIdLoadingTxt = unipayIdLoadingTxt;
    this.unipayIdProgressDialog = unipayIdProgressDialog;
    this.unipayProgress = unipayProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUnipayLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmUnipayLayoutLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout parameters suited to
    // parent; addView below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_unipay_layout_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmUnipayLayoutLoaddingBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.unipay_id_LoadingTxt;
      TextView unipayIdLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (unipayIdLoadingTxt == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup can fail for this field; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout unipayIdProgressDialog = (RelativeLayout) rootView;

      id = R.id.unipay_progress;
      ProgressBar unipayProgress = ViewBindings.findChildViewById(rootView, id);
      if (unipayProgress == null) {
        break missingId;
      }

      return new WmUnipayLayoutLoaddingBinding((RelativeLayout) rootView, unipayIdLoadingTxt,
          unipayIdProgressDialog, unipayProgress);
    }
    // Names unipay_id_LoadingTxt if the label is absent, and otherwise unipay_progress, since
    // those are the only two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
