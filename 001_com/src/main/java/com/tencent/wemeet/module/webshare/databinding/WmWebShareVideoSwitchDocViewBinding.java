/*
 * Wraps the video switch document layout, whose root is itself a WebShareUnfoldDocView, so the
 * binding holds no child views; inflate builds the layout and bind casts its root.
 */
package com.tencent.wemeet.module.webshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.webshare.R;
import com.tencent.wemeet.module.webshare.view.WebShareUnfoldDocView;

public final class WmWebShareVideoSwitchDocViewBinding implements ViewBinding {
  @NonNull
  private final WebShareUnfoldDocView rootView;

  private WmWebShareVideoSwitchDocViewBinding(@NonNull WebShareUnfoldDocView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebShareUnfoldDocView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebShareVideoSwitchDocViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebShareVideoSwitchDocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; attachToParent true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_web_share_video_switch_doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebShareVideoSwitchDocViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected just above; any root that is not a WebShareUnfoldDocView makes this
    // cast throw ClassCastException.
    return new WmWebShareVideoSwitchDocViewBinding((WebShareUnfoldDocView) rootView);
  }
}
