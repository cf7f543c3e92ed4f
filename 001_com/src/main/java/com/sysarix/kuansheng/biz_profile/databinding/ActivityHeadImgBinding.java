/*
 * View binding for a layout whose root view is itself an ImageView: inflate builds the view and
 * bind wraps it, storing that one ImageView as both the root and mImageHead, so there is no child
 * lookup.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuansheng.biz_profile.R;

public final class ActivityHeadImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView mImageHead;

  private ActivityHeadImgBinding(@NonNull ImageView rootView, @NonNull ImageView mImageHead) {
    this.rootView = rootView;
    this.mImageHead = mImageHead;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards only when asked, and parent
    // must be non-null then or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadImgBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the casts below, since casting null succeeds, and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView mImageHead = (ImageView) rootView;

    return new ActivityHeadImgBinding((ImageView) rootView, mImageHead);
  }
}
