/*
 * Declares the abstract data binding for a video-play empty-state layout that exposes one
 * TextView, retryBtn. The inflate and bind factories without a component fetch DataBindingUtil's
 * default component and call the deprecated variants. Those variants pass the
 * video_play_emptyview_layout resource id to ViewDataBinding's inflateInternal or bind.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class VideoPlayEmptyviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView retryBtn;

  /**
   * retryBtn is supplied by the subclass that calls this constructor and is fixed once assigned,
   * because the field is final.
   */
  protected VideoPlayEmptyviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static VideoPlayEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayEmptyviewLayoutBinding>inflateInternal(inflater, R.layout.video_play_emptyview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoPlayEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout
    // params come from the layout alone.
    return ViewDataBinding.<VideoPlayEmptyviewLayoutBinding>inflateInternal(inflater, R.layout.video_play_emptyview_layout, null, false, component);
  }

  public static VideoPlayEmptyviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayEmptyviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which expects the view to be
    // inflated from this layout.
    return (VideoPlayEmptyviewLayoutBinding)bind(component, view, R.layout.video_play_emptyview_layout);
  }
}
