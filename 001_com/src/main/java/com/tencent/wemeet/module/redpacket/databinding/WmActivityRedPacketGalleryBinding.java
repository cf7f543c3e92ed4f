/*
 * Binds a layout whose root view is itself a RedPacketGalleryView, so the binding exposes that one
 * view under two names. Both inflate overloads end in bind. Callers can also pass an already
 * inflated root straight to bind.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketGalleryView;

public final class WmActivityRedPacketGalleryBinding implements ViewBinding {
  @NonNull
  private final RedPacketGalleryView rootView;

  @NonNull
  public final RedPacketGalleryView clGalleryView;

  private WmActivityRedPacketGalleryBinding(@NonNull RedPacketGalleryView rootView,
      @NonNull RedPacketGalleryView clGalleryView) {
    this.rootView = rootView;
    this.clGalleryView = clGalleryView;
  }

  @Override
  @NonNull
  public RedPacketGalleryView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from it
    // without adding the view. The view is added below only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_activity_red_packet_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityRedPacketGalleryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check throws with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view this binding holds. A root of any other type throws
    // ClassCastException here.
    RedPacketGalleryView clGalleryView = (RedPacketGalleryView) rootView;

    return new WmActivityRedPacketGalleryBinding((RedPacketGalleryView) rootView, clGalleryView
        );
  }
}
