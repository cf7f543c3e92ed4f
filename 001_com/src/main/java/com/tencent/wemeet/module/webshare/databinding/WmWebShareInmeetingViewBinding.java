/*
 * Wraps the in-meeting web share layout, whose root is itself a WebShareInmeetingView, so the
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
import com.tencent.wemeet.module.webshare.view.WebShareInmeetingView;

public final class WmWebShareInmeetingViewBinding implements ViewBinding {
  @NonNull
  private final WebShareInmeetingView rootView;

  private WmWebShareInmeetingViewBinding(@NonNull WebShareInmeetingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebShareInmeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebShareInmeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebShareInmeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_web_share_inmeeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebShareInmeetingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected just above; a root of any other view type makes this cast throw
    // ClassCastException.
    return new WmWebShareInmeetingViewBinding((WebShareInmeetingView) rootView);
  }
}
