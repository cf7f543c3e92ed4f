/*
 * Binds the wm_layout_basepickerview layout, whose FrameLayout root is exposed both through
 * getRoot and as outMostContainer, with one nested FrameLayout as contentContainer. inflate
 * delegates to bind, which checks only the nested container and throws a NullPointerException
 * carrying its resource name if it is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmLayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final FrameLayout outMostContainer;

  private WmLayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outMostContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outMostContainer = outMostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root, not parent, is returned and
    // bound. parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutBasepickerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root doubles as this field, so contentContainer is the only child that can be missing.
      FrameLayout outMostContainer = (FrameLayout) rootView;

      return new WmLayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer,
          outMostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
