/*
 * Binds the caption control icon layout to typed fields. inflate builds the view tree from the
 * layout resource, then bind looks up each required child by id and keeps them with the root in
 * one holder. bind casts the root to CaptionControlIconView, so the layout's top element must be
 * that class or a ClassCastException is thrown. If a child is missing, binding stops with a
 * NullPointerException that names the missing resource.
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

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.module.caption.view.CaptionControlIconView;

/**
 * Instances are created only through bind, which checks every child first, so each field is
 * non-null once the object exists.
 */
public final class WmCaptionControlIconViewBinding implements ViewBinding {
  @NonNull
  private final CaptionControlIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView tvShowControlCaption;

  @NonNull
  public final CommonRedDotView wholeCaptionRedDot;

  private WmCaptionControlIconViewBinding(@NonNull CaptionControlIconView rootView,
      @NonNull ImageView iv, @NonNull ImageView newIcon, @NonNull TextView tvShowControlCaption,
      @NonNull CommonRedDotView wholeCaptionRedDot) {
    this.rootView = rootView;
    this.iv = iv;
    this.newIcon = newIcon;
    this.tvShowControlCaption = tvShowControlCaption;
    this.wholeCaptionRedDot = wholeCaptionRedDot;
  }

  @Override
  @NonNull
  public CaptionControlIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCaptionControlIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmCaptionControlIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand below. The parent is
    // still passed so that it can supply the root's layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wm_caption_control_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCaptionControlIconViewBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, each lookup stores its id in id before searching. A break
    // therefore leaves id holding the lookup that failed, and the code after the block turns that
    // id into a resource name. Lookups run in order, so only the first missing id is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.tvShowControlCaption;
      TextView tvShowControlCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvShowControlCaption == null) {
        break missingId;
      }

      id = R.id.wholeCaptionRedDot;
      CommonRedDotView wholeCaptionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (wholeCaptionRedDot == null) {
        break missingId;
      }

      // This line is reached only when all four children were found.
      return new WmCaptionControlIconViewBinding((CaptionControlIconView) rootView, iv, newIcon,
          tvShowControlCaption, wholeCaptionRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
