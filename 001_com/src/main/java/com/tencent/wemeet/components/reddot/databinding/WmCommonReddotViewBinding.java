/*
 * View binding for the red-dot layout. It inflates the layout and looks up the one required image
 * child. If that child is missing, it throws a NullPointerException naming the missing view's
 * resource ID. The root FrameLayout also serves as redDotContainer.
 */
package com.tencent.wemeet.components.reddot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.R;

public final class WmCommonReddotViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout redDotContainer;

  @NonNull
  public final AppCompatImageView redDotImgView;

  private WmCommonReddotViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout redDotContainer, @NonNull AppCompatImageView redDotImgView) {
    this.rootView = rootView;
    this.redDotContainer = redDotContainer;
    this.redDotImgView = redDotImgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCommonReddotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view by hand
   * when asked. Passing attachToParent true with a null parent throws a NullPointerException from
   * addView.
   */
  @NonNull
  public static WmCommonReddotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_common_reddot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmCommonReddotViewBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout rootView_ = (FrameLayout) rootView;

    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the ID that
    // was not found, so the exception message names that view.
    missingId: {
      id = R.id.redDotImgView;
      AppCompatImageView redDotImgView = ViewBindings.findChildViewById(rootView, id);
      if (redDotImgView == null) {
        break missingId;
      }

      return new WmCommonReddotViewBinding((FrameLayout) rootView, rootView_, redDotImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
