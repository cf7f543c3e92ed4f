package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

/**
 * Holds typed references to the views of R.layout.activity_preview_sticker, resolved once in bind().
 */
public final class ActivityPreviewStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final ImageView sticker;

  private ActivityPreviewStickerBinding(@NonNull FrameLayout rootView, @NonNull KyeActionBar actionBar, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      return new ActivityPreviewStickerBinding((FrameLayout) rootView, actionBar, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
