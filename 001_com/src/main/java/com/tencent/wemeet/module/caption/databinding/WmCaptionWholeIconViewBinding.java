/*
 * Binds the whole-caption icon layout. inflate builds the tree from its layout resource, then bind
 * finds the button image and its label by id and keeps them with the root. bind casts the root, so
 * it must be a CaptionWholeIconView. Binding stops at the first missing child with a
 * NullPointerException that carries that child's resource name.
 */
package com.tencent.wemeet.module.caption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.CaptionWholeIconView;

public final class WmCaptionWholeIconViewBinding implements ViewBinding {
  @NonNull
  private final CaptionWholeIconView rootView;

  @NonNull
  public final ImageView btnShowWholeCaption;

  @NonNull
  public final TextView tvShowWholeCaption;

  private WmCaptionWholeIconViewBinding(@NonNull CaptionWholeIconView rootView,
      @NonNull ImageView btnShowWholeCaption, @NonNull TextView tvShowWholeCaption) {
    this.rootView = rootView;
    this.btnShowWholeCaption = btnShowWholeCaption;
    this.tvShowWholeCaption = tvShowWholeCaption;
  }

  @Override
  @NonNull
  public CaptionWholeIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCaptionWholeIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so nothing is attached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCaptionWholeIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asks for attaching. The view is added below
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wm_caption_whole_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCaptionWholeIconViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it names the child that was not found.
    // btnShowWholeCaption is checked first, so if both children are absent it is the one reported.
    missingId: {
      id = R.id.btnShowWholeCaption;
      ImageView btnShowWholeCaption = ViewBindings.findChildViewById(rootView, id);
      if (btnShowWholeCaption == null) {
        break missingId;
      }

      id = R.id.tvShowWholeCaption;
      TextView tvShowWholeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWholeCaption == null) {
        break missingId;
      }

      return new WmCaptionWholeIconViewBinding((CaptionWholeIconView) rootView,
          btnShowWholeCaption, tvShowWholeCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
