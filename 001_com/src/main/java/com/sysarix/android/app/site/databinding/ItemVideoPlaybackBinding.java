/*
 * Holds typed references to a playback item with top and bottom line views and three text views
 * for the title, play status and feedback, and offers static inflate and bind calls. The overloads
 * without a component use DataBindingUtil's default and forward to the deprecated-marked
 * overloads. Those pass item_video_playback to the data binding library, which builds the concrete
 * binding and supplies the five views through the protected constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemVideoPlaybackBinding extends ViewDataBinding {
  /**
   * Plain View typed lines, so only View methods such as visibility apply without a cast.
   */
  public final View bottomLine;

  public final View topLine;

  public final TextView tvFeedback;

  public final TextView tvPlayStatus;

  public final TextView tvTitle;

  /**
   * The three text views share a type, so swapping tvFeedback, tvPlayStatus or tvTitle among the
   * arguments compiles but binds the wrong views.
   */
  protected ItemVideoPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, View topLine, TextView tvFeedback, TextView tvPlayStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.tvFeedback = tvFeedback;
    this.tvPlayStatus = tvPlayStatus;
    this.tvTitle = tvTitle;
  }

  public static ItemVideoPlaybackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and otherwise matches the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlaybackBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the item is added to root, so root must not be null in that case.
    return ViewDataBinding.<ItemVideoPlaybackBinding>inflateInternal(inflater, R.layout.item_video_playback, root, attachToRoot, component);
  }

  public static ItemVideoPlaybackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlaybackBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the root comes back detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<ItemVideoPlaybackBinding>inflateInternal(inflater, R.layout.item_video_playback, null, false, component);
  }

  public static ItemVideoPlaybackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoPlaybackBinding bind(View view, Object component) {
    // The view must be the root of item_video_playback, because the library resolves the binding
    // by that layout before the cast.
    return (ItemVideoPlaybackBinding)bind(component, view, R.layout.item_video_playback);
  }
}
